/*
 * Loads the noti_cal row in myDB whose id is the int saved under "Noti_id", shows its title and
 * message in the shown_msg layout, and turns that layout's button into an OK that closes the
 * screen.
 */
package brinoria.english.tamil.hindi.learning.practice;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

/**
 * Shows the "st" notification whose noti_cal id first_screen saved under "Noti_id".
 */
public class ST_Activity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.shown_msg);
        int id = new SharedPreference().getInt(this, "Noti_id");
        SQLiteDatabase mydb = openOrCreateDatabase("myDB", MODE_PRIVATE, null);
        Cursor c = mydb.rawQuery("select title, message from noti_cal where id = ?", new String[]{"" + id});
        // With no matching row, both text views keep what the layout defines.
        if (c.moveToFirst()) {
            ((TextView) findViewById(R.id.textView1)).setText(c.getString(0));
            ((TextView) findViewById(R.id.textView2)).setText(c.getString(1));
        }
        c.close();
        Button ok = (Button) findViewById(R.id.button1);
        // The label is set here whatever text the layout gives the button.
        ok.setText("OK");
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
