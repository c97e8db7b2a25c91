/*
 * Shows a favourites menu with three tappable rows, each of which records a language-pair choice
 * and then opens Tabbokmark. Each row writes three values through the SharedPreference helper
 * before starting Tabbokmark with three label extras: a string under HT_HE, an int under lang and
 * a string under my_language. bookmarkmenu later reads HT_HE and my_language back to choose its
 * title and its columns. The toolbar back button shows a preloaded interstitial when one is ready,
 * then finishes. onResume asks first_screen to load the banner into ads_lay again.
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

public class bookmarcommon extends AppCompatActivity {
    RelativeLayout relativeLayout1;
    RelativeLayout relativeLayout2;
    RelativeLayout relativeLayout3;
    Typeface typeface;
    TextView bookhindi, booktamil, bookenglish, title;
    SharedPreference sp = new SharedPreference();
    Toolbar toolbar;
    InterstitialAd interstitialAd;
    AdRequest adRequest1;
    LinearLayout ads_lay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bookmarcommon);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        typeface = Typeface.createFromAsset(this.getApplicationContext().getAssets(), "new.ttf");
        // onResume also runs right after onCreate, so on first launch load_addFromMain is called
        // twice: here with the activity, and in onResume with the application context.
        first_screen.load_addFromMain(bookmarcommon.this, (LinearLayout) findViewById(R.id.ads_lay));
        toolbar = (Toolbar) findViewById(R.id.toole);
        title = (TextView) findViewById(R.id.tile);
        // setSupportActionBar must come before the getSupportActionBar calls below, which return
        // null until a toolbar has been set.
        setSupportActionBar(toolbar);
        title = (TextView) findViewById(R.id.tile);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setIcon(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
        ColorDrawable colorDrawable = new ColorDrawable(Color.parseColor("#1F242A"));
        getSupportActionBar().setBackgroundDrawable(colorDrawable);
        title.setText(" FAVOURITES");

        // ----------interstialAds-------//
        interstitialAd = new InterstitialAd(bookmarcommon.this);
        // The interstitial is requested only once, here, so the back button can show it only if
        // loading has finished by the time the button is tapped.
        adRequest1 = new AdRequest.Builder().build();
        interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        interstitialAd.loadAd(adRequest1);
        //----------ads---------//

        bookhindi = (TextView) findViewById(R.id.bookmarkwordtext_view11);
        booktamil = (TextView) findViewById(R.id.bookmarkwordtext_view22);
        bookenglish = (TextView) findViewById(R.id.bookmarkwordtext_view33);


        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When no ad is ready the activity closes at once; otherwise the listener set
                // right after show() calls finish when the user dismisses the ad.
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

        relativeLayout1 = (RelativeLayout) findViewById(R.id.reativelayout1);
        relativeLayout2 = (RelativeLayout) findViewById(R.id.reativelayout2);
        relativeLayout3 = (RelativeLayout) findViewById(R.id.reativelayout3);

        relativeLayout1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // This row stores HT_HE "3", lang 1 and my_language Tamil_hindi; bookmarkmenu
                // shows Tamil, Tamil pronunciation and Hindi when HT_HE is "3".
                sp.putString(getApplicationContext(), "HT_HE", "3");
                sp.putInt(getApplicationContext(), "lang", 1);
                Intent i = new Intent(bookmarcommon.this, Tabbokmark.class);
                // The three extras carry the labels for the next screen. This row passes
                // Tamil-script labels while the other two rows pass English ones, even though the
                // keys are named Tamil, Tamil1 and Tamil2 in every row.
                i.putExtra("Tamil", "விருப்பமானவை");
                i.putExtra("Tamil1", "வார்த்தைகள்");
                i.putExtra("Tamil2", "வாக்கியம்");
                sp.putString(bookmarcommon.this, "my_language", "Tamil_hindi");
                startActivity(i);
            }
        });

        relativeLayout2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // This row stores HT_HE "2", lang 2 and my_language Eng_hindi. Across the three
                // rows HT_HE and lang run in opposite directions (3/1, 2/2, 1/3), so the two keys
                // cannot stand in for each other.
                sp.putString(getApplicationContext(), "HT_HE", "2");
                sp.putInt(getApplicationContext(), "lang", 2);
                Intent i = new Intent(bookmarcommon.this, Tabbokmark.class);
                i.putExtra("Tamil", "FAVOURITES");
                i.putExtra("Tamil1", "WORDS");
                i.putExtra("Tamil2", "SENTENCE");
                sp.putString(bookmarcommon.this, "my_language", "Eng_hindi");
                startActivity(i);
            }
        });

        relativeLayout3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // This row stores HT_HE "1", lang 3 and my_language Eng_Tamil_hindi; with HT_HE
                // "1", bookmarkmenu is the only case that also fills its Tamil column.
                sp.putString(getApplicationContext(), "HT_HE", "1");
                sp.putInt(getApplicationContext(), "lang", 3);
                Intent i = new Intent(bookmarcommon.this, Tabbokmark.class);
                i.putExtra("Tamil", "FAVOURITES");
                i.putExtra("Tamil1", "WORDS");
                i.putExtra("Tamil2", "SENTENCE");
                sp.putString(bookmarcommon.this, "my_language", "Eng_Tamil_hindi");
                startActivity(i);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The layout is looked up again on every resume so the banner request reaches the current
        // ads_lay view.
        ads_lay = (LinearLayout) findViewById(R.id.ads_lay);
        first_screen.load_addFromMain(getApplicationContext(), ads_lay);
    }
}
