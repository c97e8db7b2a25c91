/*
 * Lists every row of the sentence table, ordered by field1, in a one-column RecyclerView through
 * Myadapter1, with a Tamil title when the preference is "Tamil_hindi". onCreate starts loading an
 * interstitial ad, opens the private "hindiWords" database that onDestroy closes, sets up the
 * toolbar, then calls wordss. Leaving by the back key or the toolbar arrow shows the interstitial
 * first when it has loaded and finishes once it is closed. onResume hands the banner container to
 * first_screen each time the screen returns.
 */
package brinoria.english.tamil.hindi.learning.practice;

import android.app.ProgressDialog;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

public class sentenceactivity extends AppCompatActivity {

    Toolbar toolbar;
    TextView title;
    Typeface typeface;
    SharedPreference sp = new SharedPreference();
    ProgressDialog progressDialog;
    private RecyclerView recyclerView;
    private RecyclerView.LayoutManager mLayoutManager;
    DataBaseHelper myDbHelper = new DataBaseHelper(this);
    Cursor cursor;
    ArrayList<Categories> cArray = new ArrayList<>();
    String[] topicsId;
    LinearLayout re;
    LinearLayout ads_lay;
    SQLiteDatabase mydb,sqlDb;
    InterstitialAd interstitialAd;
    AdRequest adRequest1;
    Button bookmenu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sentenceactivity);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        bookmenu = (Button) findViewById(R.id.nav_bookmarkmenu);
        toolbar = (Toolbar) findViewById(R.id.toole);
        title = (TextView) findViewById(R.id.tile);
        setSupportActionBar(toolbar);

        // Loading starts here so the ad has time to become ready before the user leaves through
        // onBackPressed.
        interstitialAd = new InterstitialAd(this);
        adRequest1 = new AdRequest.Builder().build();
        interstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        interstitialAd.loadAd(adRequest1);


        // Opened or created here and kept open for the life of the activity; it is closed in
        // onDestroy.
        mydb = openOrCreateDatabase("hindiWords", MODE_PRIVATE, null);

        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ColorDrawable colorDrawable0 = new ColorDrawable(getResources().getColor(android.R.color.transparent));
        getSupportActionBar().setIcon(colorDrawable0);
        ColorDrawable colorDrawable = new ColorDrawable(Color.parseColor("#1F242A"));
        getSupportActionBar().setBackgroundDrawable(colorDrawable);
        title.setText(" SENTENCE");
        if (sp.getString(getApplicationContext(), "my_language").equals("Tamil_hindi")) {
            title.setText("வாக்கியம்");
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sentenceactivity.this.onBackPressed();
            }
        });
        recyclerView = (RecyclerView) findViewById(R.id.rv);
        mLayoutManager = new LinearLayoutManager(getApplicationContext());
        // A grid with a span count of 1 lays the items out as a single vertical column.
        recyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(), 1));
        wordss();
    }

    private void wordss() {
        // Sorting by field1 makes array index i match the order in which rows are shown.
        cursor = myDbHelper.getQry("select *  from sentence order by field1");
        // Six parallel arrays, each sized to the row count; index i in every array holds the
        // columns of cursor row i.
        int[] field1 = new int[cursor.getCount()];
        String[] tamil = new String[cursor.getCount()];
        String[] hindi = new String[cursor.getCount()];
        String[] english = new String[cursor.getCount()];
        String[] hindipronounciation = new String[cursor.getCount()];
        String[] tamilpronounciation = new String[cursor.getCount()];
        System.out.println("hhhhhhhhh: " + cursor.getCount());
        for (int i = 0; i < cursor.getCount(); i++) {
            cursor.moveToPosition(i);
            field1[i] = cursor.getInt(cursor.getColumnIndex("field1"));
            tamil[i] = cursor.getString(cursor.getColumnIndex("tamil"));
            hindi[i] = cursor.getString(cursor.getColumnIndex("hindi"));
            // These column names are capitalised, unlike the tamil and hindi columns read above.
            english[i] = cursor.getString(cursor.getColumnIndex("English"));
            hindipronounciation[i] = cursor.getString(cursor.getColumnIndex("HindiPronunciation"));
            tamilpronounciation[i] = cursor.getString(cursor.getColumnIndex("TamilPronunciation"));

            // A new adapter is built and set on every pass; each shares the same arrays, so the
            // one set on the last pass sees all rows, and an empty result leaves the list with no
            // adapter.
            Myadapter1 myadapter;
            myadapter = new Myadapter1(getApplicationContext(), field1, tamil, hindi, english, hindipronounciation, tamilpronounciation);
            recyclerView.setAdapter(myadapter);

        }
        cursor.close();
    }

    @Override
    public void onBackPressed() {
        // If the ad is ready, it is shown and the activity finishes only when the ad is closed;
        // otherwise it finishes at once.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    finish();
                }
            });
        } else {
            finish();
        }
    }

    @Override
    protected void onResume() {
        // The banner container is looked up on each resume and passed to first_screen along with
        // this activity.
        re = (LinearLayout) findViewById(R.id.ads_lay);
        first_screen.load_addFromMain(sentenceactivity.this, re);
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Releases the database handle opened in onCreate before the activity is torn down.
        mydb.close();
        super.onDestroy();
    }
}
