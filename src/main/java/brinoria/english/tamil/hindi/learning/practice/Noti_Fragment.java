/*
 * Reads every noti_cal row of the private database myDB, newest id first, and binds each title and
 * message to a two-line list row. The open database and the cursor stay in fields because the
 * click listener reads and updates through them after onCreate returns. A tap sets that row's
 * isclose to 1 and starts Shown_msg with the row's title and message as extras.
 */
package brinoria.english.tamil.hindi.learning.practice;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;

/**
 * Lists the stored notifications of myDB's noti_cal, newest first. A tap marks that one read and
 * shows it in Shown_msg.
 */
public class Noti_Fragment extends AppCompatActivity {

    SQLiteDatabase mydb;
    Cursor cursor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_noti);
        Toolbar toolbar = (Toolbar) findViewById(R.id.noti_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Notifications");
        toolbar.setTitleTextColor(Color.WHITE);

        mydb = openOrCreateDatabase("myDB", MODE_PRIVATE, null);
        // Aliasing id to _id is what SimpleCursorAdapter requires, and it makes the id handed to
        // onItemClick the noti_cal id; title and message land at indexes 1 and 2, which the
        // listener reads.
        cursor = mydb.rawQuery("select id as _id, title, message from noti_cal order by id desc", null);
        ListView list = (ListView) findViewById(R.id.noti_list);
        list.setAdapter(new SimpleCursorAdapter(this, android.R.layout.simple_list_item_2, cursor,
                new String[]{"title", "message"}, new int[]{android.R.id.text1, android.R.id.text2}, 0));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                cursor.moveToPosition(position);
                // Uses the row's noti_cal id, not the list position; rows at isclose 0 are the
                // ones the home badge counts as unread, as HomeTest's setup shows.
                mydb.execSQL("update noti_cal set isclose='1' where id = ?", new Object[]{id});
                Intent intent = new Intent(Noti_Fragment.this, Shown_msg.class);
                intent.putExtra("title", cursor.getString(1));
                intent.putExtra("message", cursor.getString(2));
                startActivity(intent);
            }
        });
    }
}
