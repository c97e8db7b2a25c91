/*
 * Shows a two-choice favourites screen whose toolbar title and two labels come from the starting
 * intent's extras Tamil, Tamil1 and Tamil2. The first choice opens bookmarkmenu, which takes its
 * language pair from the stored HT_HE and my_language values rather than from this intent. The
 * second choice opens bookmarkmenu1. Back navigation works as in bookmarcommon: a preloaded
 * interstitial is shown when ready and the activity finishes after it closes, otherwise it
 * finishes at once.
 */
package brinoria.english.tamil.hindi.learning.practice;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class bookmarkcommon2 extends AppCompatActivity {
    RelativeLayout Layout1;
    RelativeLayout Layout2;
    Typeface typeface;
    Toolbar toolbar;
    String name;
    String word1;
    String sentence;
    TextView bookmarkwords, bookmarksentence;
    SharedPreference sp;
    AdRequest adRequest1;
    InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bookmarkcommon2);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        typeface = Typeface.createFromAsset(this.getApplicationContext().getAssets(), "new.ttf");
        first_screen.load_addFromMain(bookmarkcommon2.this, (LinearLayout) findViewById(R.id.ads_lay));

        // ----------interstialAds-------//
        interstitialAd = new InterstitialAd(bookmarkcommon2.this);
        adRequest1 = new AdRequest.Builder().build();
        interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        interstitialAd.loadAd(adRequest1);
        //----------ads---------//

        name = getIntent().getStringExtra("Tamil");
        word1 = getIntent().getStringExtra("Tamil1");
        sentence = getIntent().getStringExtra("Tamil2");
        toolbar = (Toolbar) findViewById(R.id.toole);
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setIcon(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
        ColorDrawable colorDrawable = new ColorDrawable(Color.parseColor("#2A3440"));
        getSupportActionBar().setBackgroundDrawable(colorDrawable);
        getSupportActionBar().setTitle(name);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activity finishes either immediately or only after the shown ad is closed,
                // so the user returns to the previous screen in both cases.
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

        sp = new SharedPreference();
        bookmarkwords = (TextView) findViewById(R.id.bookmarkwords);
        bookmarksentence = (TextView) findViewById(R.id.bookmarksentence);
        bookmarkwords.setText(word1);
        bookmarksentence.setText(sentence);

        Layout1 = (RelativeLayout) findViewById(R.id.RelativeLayoutinside1);
        Layout2 = (RelativeLayout) findViewById(R.id.RelativeLayoutinside2);

        Layout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(bookmarkcommon2.this, bookmarkmenu.class);
                // Only the Tamil-script label is sent; bookmarkmenu sets its own title from the
                // stored my_language value.
                i.putExtra("Tamil", "விருப்பமானவை");
                startActivity(i);
            }
        });

        Layout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No extras are passed here, so bookmarkmenu1 gets nothing from this screen's
                // intent.
                Intent i = new Intent(bookmarkcommon2.this, bookmarkmenu1.class);
                startActivity(i);
            }
        });
    }

    @Override
    protected void onResume() {
        // There is no banner reload here, unlike bookmarcommon; the banner is requested once in
        // onCreate.
        super.onResume();
    }
}
