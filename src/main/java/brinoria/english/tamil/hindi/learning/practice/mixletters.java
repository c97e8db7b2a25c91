/*
 * Shows the alphabet rows of category 3 from the bundled database as a list whose columns follow
 * the stored "my_language" preference. onCreate makes the window fullscreen, styles the toolbar
 * and sets its title, then calls wordss. wordss copies every cursor row into alpha_getter objects,
 * puts a header row first, and hands the list and the preference value to alpabet_category.
 */
package brinoria.english.tamil.hindi.learning.practice;

import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.ArrayList;

public class mixletters extends AppCompatActivity {

    Toolbar toolbar;
    String my_language = "english";
    ListView listView;
    Cursor cursor;
    /**
     * Built during field initialisation with the activity itself as context, so it exists before
     * onCreate runs.
     */
    DataBaseHelper myDbHelper = new DataBaseHelper(this);
    String[] ids, english, tamil, pronounciation, hindi, topicsId;
    alpabet_category alpabetadapter;
    SharedPreference sp = new SharedPreference();
    /**
     * Rows given to the adapter; after wordss it holds one header object followed by one object
     * per database row.
     */
    ArrayList<alpha_getter> alphaberArray = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mixletters);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        toolbar = (Toolbar) findViewById(R.id.tooles);
        setSupportActionBar(toolbar);
        listView = (ListView) findViewById(R.id.list);
        // Get ActionBar and set the title
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ColorDrawable colorDrawable0 = new ColorDrawable(getResources().getColor(android.R.color.transparent));
        getSupportActionBar().setIcon(colorDrawable0);
        ColorDrawable colorDrawa = new ColorDrawable(Color.parseColor("#2A3440"));
        getSupportActionBar().setBackgroundDrawable(colorDrawa);
        getSupportActionBar().setTitle("MIX LETTERS");
        // The default English title is replaced only when the preference is exactly "Tamil_hindi".
        if (sp.getString(getApplicationContext(), "my_language").equals("Tamil_hindi")) {
            getSupportActionBar().setTitle("உயிர்மெய் எழுத்துக்கள்");
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toolbar's up arrow is routed to onBackPressed, so it behaves like the back
                // key.
                mixletters.this.onBackPressed();
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
        wordss();
    }

    private void wordss() {
        cursor = myDbHelper.getQry("select * from alphabets where cid='3'");
        // Cleared first so that calling wordss again rebuilds the list instead of appending a
        // second copy.
        alphaberArray.clear();
        alpha_getter s;
        topicsId = new String[cursor.getCount()];
        for (int i = 0; i < cursor.getCount(); i++) {
            s = new alpha_getter();
            cursor.moveToPosition(i);
            // The preference picks which fields are filled: "Tamil_hindi" gives Hindi and Tamil,
            // "Eng_hindi" gives Hindi and English, and any other value gives all three.
            if (sp.getString(this, "my_language").equals("Tamil_hindi")) {
                // The header is added only on the first row, so three rows yield four list items,
                // and an empty result yields an empty list with no header.
                if (i == 0) {
                    alpha_getter head = new alpha_getter();
                    head.setHindi("Hindi");
                    head.setTamil("Tamil");
                    alphaberArray.add(head);
                }
                s.setHindi(cursor.getString(cursor.getColumnIndex("hindi")));
                s.setTamil(cursor.getString(cursor.getColumnIndex("tamil")));
                alphaberArray.add(s);
            } else if (sp.getString(this, "my_language").equals("Eng_hindi")) {
                if (i == 0) {
                    alpha_getter head = new alpha_getter();
                    head.setHindi("Hindi");
                    head.setEnglish("English");
                    alphaberArray.add(head);
                    System.out.println("alphaberArray else if : " + alphaberArray.get(i).getEnglish());
                }
                s.setHindi(cursor.getString(cursor.getColumnIndex("hindi")));
                s.setEnglish(cursor.getString(cursor.getColumnIndex("english")));
                alphaberArray.add(s);
                // Because the header shifts everything by one, get(i) is the item before the one
                // just added; at i = 0 it logs the header's "English".
                System.out.println("alphaberArray else if --- : " + alphaberArray.get(i).getEnglish());
            } else {
                if (i == 0) {
                    alpha_getter head = new alpha_getter();
                    head.setHindi("Hindi");
                    head.setTamil("Tamil");
                    head.setEnglish("English");
                    alphaberArray.add(head);
                }
                s.setHindi(cursor.getString(cursor.getColumnIndex("hindi")));
                s.setTamil(cursor.getString(cursor.getColumnIndex("tamil")));
                s.setEnglish(cursor.getString(cursor.getColumnIndex("english")));
                alphaberArray.add(s);
            }

        }
        // Every value has already been copied into the row objects, so the cursor is no longer
        // needed.
        cursor.close();
        // The adapter receives the same preference value that decided which fields were set.
        alpabetadapter = new alpabet_category(this, alphaberArray, sp.getString(this, "my_language"));
        listView.setAdapter(alpabetadapter);
    }
}
