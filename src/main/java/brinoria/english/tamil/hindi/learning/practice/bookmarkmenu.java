/*
 * Lists the words bookmarked for the current language pair and lets the user remove them. onCreate
 * reads HT_HE from shared preferences and selects the matching rows of wordsFavourite in the
 * Favouritewords database. For each row it looks up the word in the words table through
 * DataBaseHelper, filling parallel lists that FavAdaper binds to the ListView. Tapping a row's
 * bookmark icon deletes that favourite row, removes the entry from every list and refreshes the
 * adapter. Both opened databases and the helper stay open for the activity's lifetime and are
 * closed in onDestroy.
 */
package brinoria.english.tamil.hindi.learning.practice;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

public class bookmarkmenu extends AppCompatActivity {
    TextView title, langu, emptytxt;
    ListView listViewmenu;
    DataBaseHelper dataBaseHelper;

    ArrayList<String> image = new ArrayList<>();
    ArrayList<bookmark> boomkArray = new ArrayList<>();
    /**
     * These are parallel lists: the same index in bookmark_id, fav_maintain and the five text
     * lists refers to one word, so every add or remove must touch all of them together.
     */
    ArrayList<String> bookmark_id = new ArrayList<>();
    /**
     * Holds "my_fav" for each listed word; getView reads it to choose between the filled and the
     * outline bookmark icon.
     */
    ArrayList<String> fav_maintain = new ArrayList<String>();
    ArrayList<String> english_book = new ArrayList<String>();
    ArrayList<String> hindi_book = new ArrayList<String>();
    ArrayList<String> englishpro_book = new ArrayList<String>();
    ArrayList<String> tamil_book = new ArrayList<String>();
    ArrayList<String> tamilpro_book = new ArrayList<String>();
    ImageView sabarroy;
    static String[] ids;
    SQLiteDatabase mydb;
    Context contextbm;
    SQLiteDatabase mydb1;
    int share_pos = 0;
    FavAdaper favAdaper;
    /**
     * Starts as "1" but is replaced in onCreate by the stored HT_HE value. It decides both which
     * favourites are loaded and which columns each row shows.
     */
    String HT_HE = "1";
    SharedPreference sp = new SharedPreference();
    InterstitialAd interstitialAd;
    AdRequest adRequest1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bookmarkmenu);
        //----------ads---------//
        interstitialAd = new InterstitialAd(bookmarkmenu.this);
        adRequest1 = new AdRequest.Builder().build();
        interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        interstitialAd.loadAd(adRequest1);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        first_screen.load_addFromMain(bookmarkmenu.this, (LinearLayout) findViewById(R.id.ads_lay));
        //--------top bar---------//
        Toolbar toolbar = (Toolbar) findViewById(R.id.toole);
        title = (TextView) findViewById(R.id.tile);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(false);
        getSupportActionBar().setIcon(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
        ColorDrawable colorDrawable = new ColorDrawable(Color.parseColor("#2A3440"));
        getSupportActionBar().setBackgroundDrawable(colorDrawable);

        // The title depends only on my_language; any value other than these three leaves the title
        // text as it was.
        if (sp.getString(getApplicationContext(), "my_language").equals("Tamil_hindi")) {
            title.setText("வார்த்தைகள்");
        } else if (sp.getString(getApplicationContext(), "my_language").equals("Eng_hindi")) {
            title.setText("FAVOURITES");
        } else if (sp.getString(getApplicationContext(), "my_language").equals("Eng_Tamil_hindi")) {
            title.setText("FAVOURITES");
        }

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                    interstitialAd.setAdListener(new AdListener() {
                        public void onAdClosed() {
                            finish();
                        }
                    });
                } else {
                    finish();
                }
            }
        });
        // HT_HE must be read before the query below, which filters on it.
        HT_HE = sp.getString(getApplicationContext(), "HT_HE");
        System.out.println("wordsFavourite HT_HE: " + HT_HE);
        emptytxt = (TextView) findViewById(R.id.emptytxt);
        listViewmenu = (ListView) findViewById(R.id.qflist);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dataBaseHelper = new DataBaseHelper(this);
        // The helper is opened here, before getQry is used inside the loop.
        dataBaseHelper.openDataBase();
        mydb = openOrCreateDatabase("hindiWords", MODE_PRIVATE, null);
        mydb1 = openOrCreateDatabase("Favouritewords", MODE_PRIVATE, null);
        // Creating the table when it is missing lets the select below run on a first launch, where
        // it returns zero rows instead of failing.
        mydb1.execSQL("Create Table If Not Exists wordsFavourite(id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,HT_HE varchar, isFavourite Varchar,cname Varchar)");

        // Each wordsFavourite row ties a language pair (HT_HE) to a word id stored in isFavourite.
        // For example, with HT_HE "2" only rows saved under "2" are returned.
        Cursor c = mydb1.rawQuery("select * from wordsFavourite where HT_HE='" + HT_HE + "'", null);
        System.out.println("wordsFavourite c: " + c.getCount());
        // With zero rows the screen shows emptytxt; the adapter is set only when at least one
        // favourite row exists.
        if (c.getCount() != 0) {
            bookmark_id.clear();
            fav_maintain.clear();
            english_book.clear();
            tamil_book.clear();
            hindi_book.clear();
            tamilpro_book.clear();
            englishpro_book.clear();
            for (int i = 0; i < c.getCount(); i++) {
                c.moveToPosition(i);
                String str = c.getString(c.getColumnIndex("isFavourite"));
                String HT_HE_str = c.getString(c.getColumnIndex("HT_HE"));
                System.out.println("wordsFavourite str1 : " + HT_HE_str);
                // The favourite's word id is looked up in the words table. A favourite with no
                // match there is skipped, so the list can be shorter than c.getCount(), and if
                // nothing matches the list stays empty without emptytxt being shown.
                Cursor c1 = dataBaseHelper.getQry("select * from words where id='" + str + "'");
                if (c1.getCount() != 0) {

                    // Only the first matching word row is used.
                    c1.moveToFirst();

                    String str1 = c1.getString(c1.getColumnIndex("id"));
                    bookmark_id.add(str1);
                    // Every loaded entry starts as a favourite, so each row opens with the filled
                    // icon.
                    fav_maintain.add("my_fav");

                    str1 = c1.getString(c1.getColumnIndex("English"));
                    english_book.add(str1);
                    str1 = c1.getString(c1.getColumnIndex("tamil"));
                    tamil_book.add(str1);
                    str1 = c1.getString(c1.getColumnIndex("Hindi"));
                    hindi_book.add(str1);
                    str1 = c1.getString(c1.getColumnIndex("Tamil_pronounciation"));
                    tamilpro_book.add(str1);
                    str1 = c1.getString(c1.getColumnIndex("eng_pronounciation"));
                    englishpro_book.add(str1);
                }
                // c1 is closed on every pass through the loop, whether or not it matched.
                c1.close();

            }
            // The adapter is built after the loop, so getCount already sees the complete lists.
            favAdaper = new FavAdaper(getApplicationContext());
            listViewmenu.setAdapter(favAdaper);

        } else {
            emptytxt.setVisibility(View.VISIBLE);
            // Only the Tamil_hindi setting replaces the empty message; the other settings keep
            // emptytxt's existing text.
            if (sp.getString(getApplicationContext(), "my_language").equals("Tamil_hindi")) {
                emptytxt.setText("விருப்பமானவை இல்லை");
            }

        }
        c.close();

    }

    /**
     * Reads the activity's lists directly rather than copies: getCount is english_book's size, and
     * getItem and getItemId both return the position itself.
     */
    private class FavAdaper extends BaseAdapter {
        Context context;

        public FavAdaper(Context context) {
            this.context = context;
        }

        @Override
        public int getCount() {
            return english_book.size();
        }

        @Override
        public Object getItem(int i) {
            return i;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // A new row view is inflated every time and convertView is never reused. Because of
            // this, each row gets fresh listeners bound to its current position.
            convertView = inflater.inflate(R.layout.word_listview1, null);
            CardView fragemntcard = (CardView) convertView.findViewById(R.id.fragemntcvf);
            TextView engtext = (TextView) convertView.findViewById(R.id.engtxt);
            TextView tamiltext = (TextView) convertView.findViewById(R.id.tamiltext);
            TextView hintitext = (TextView) convertView.findViewById(R.id.hinditext);
            TextView pronuntext = (TextView) convertView.findViewById(R.id.pronuntext);

            final ImageView fav_img = (ImageView) convertView.findViewById(R.id.imgbookmk);
            // The tag holds the row's position at bind time; the click handler uses it as the
            // index for removal.
            fav_img.setTag(position);

            if (fav_maintain.get(position).equals("my_fav")) {
                fav_img.setBackgroundResource(R.drawable.bookmark_pluswhite);
            } else {
                fav_img.setBackgroundResource(R.drawable.bookmark_plus_outline);
            }

            fav_img.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {

                    int getpos = (int) view.getTag();
                    // Whether a favourite row still exists for this pair and word id decides
                    // between deleting it and inserting it again.
                    Cursor c3 = mydb1.rawQuery("select * from wordsFavourite where HT_HE='" + HT_HE + "' and isFavourite='" + bookmark_id.get(position) + "'", null);
                    c3.moveToFirst();
                    if (c3.getCount() > 0) {
                        // Only this language pair's favourite goes; the word stays a favourite of
                        // the other pairs.
                        mydb1.execSQL("Delete from wordsFavourite where HT_HE=? and isFavourite=?", new Object[]{HT_HE, bookmark_id.get(position)});
                        fav_img.setBackgroundResource(R.drawable.bookmark_plus_outline);
                        // Removing the same index from all six lists keeps them aligned.
                        // notifyDataSetChanged then rebinds the rows with fresh tags; for example,
                        // removing index 1 of three entries moves the old index 2 to index 1.
                        fav_maintain.remove(getpos);
                        bookmark_id.remove(getpos);

                        english_book.remove(getpos);
                        tamil_book.remove(getpos);
                        hindi_book.remove(getpos);
                        tamilpro_book.remove(getpos);
                        englishpro_book.remove(getpos);

                        favAdaper.notifyDataSetChanged();
                    } else {
                        // The re-insert keeps this screen's HT_HE, so the row is listed again the
                        // next time the screen loads.
                        mydb1.execSQL("Insert into wordsFavourite(HT_HE,isFavourite) values(?,?)", new Object[]{HT_HE, bookmark_id.get(position)});

                        fav_img.setBackgroundResource(R.drawable.bookmark_pluswhite);
                        // Only the icon state changes back here; this branch never removed the
                        // entry from the lists.
                        fav_maintain.set(getpos,"my_fav");


                    }
                    c3.close();
                }
            });

            fav_img.setVisibility(View.VISIBLE);
            engtext.setTextSize(15);
            tamiltext.setTextSize(15);
            hintitext.setTextSize(15);
            pronuntext.setTextSize(15);
            // English fills three views by default and the HT_HE branches below overwrite it. Any
            // HT_HE other than "1", "2" or "3" leaves English in the English, Hindi and
            // pronunciation views.
            engtext.setText(english_book.get(position));
            hintitext.setText(english_book.get(position));
            pronuntext.setText(english_book.get(position));
            // For example, HT_HE "3" (stored by bookmarcommon together with Tamil_hindi) puts
            // Tamil in the first view, Tamil pronunciation and Hindi below it, and hides the
            // separate Tamil view.
            if (HT_HE.equals("3")) {
                engtext.setText(tamil_book.get(position));
                pronuntext.setText(tamilpro_book.get(position));
                hintitext.setText(hindi_book.get(position));
                tamiltext.setVisibility(View.INVISIBLE);
            } else if (HT_HE.equals("2")) {
                engtext.setText(english_book.get(position));
                pronuntext.setText(englishpro_book.get(position));
                hintitext.setText(hindi_book.get(position));
                tamiltext.setVisibility(View.INVISIBLE);
            } else if (HT_HE.equals("1")) {
                engtext.setText(english_book.get(position));
                tamiltext.setText(tamil_book.get(position));
                hintitext.setText(hindi_book.get(position));
                pronuntext.setText(tamilpro_book.get(position));
            }


            // The card's click listener has an empty body, so tapping the row outside the icon
            // does nothing.
            fragemntcard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });


            return convertView;

        }

        private void showf() {
            boomkArray.clear();

        }
    }


    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onDestroy() {
        // The icon listeners query and write mydb1, so the databases stay open until this point
        // and are closed before the superclass teardown.
        mydb.close();
        mydb1.close();
        dataBaseHelper.close();
        super.onDestroy();
    }
}
