/*
 * Shows a three-option learning menu for a language pair and sends each option to its own screen.
 * onCreate builds the full-screen layout, styles the toolbar, starts an interstitial ad load,
 * reads two integers from the launching Intent and then calls learn(). learn() relabels the title
 * and the three option texts for the chosen pair and attaches the click handlers. onResume hands
 * the ad container to first_screen.load_addFromMain each time the activity comes back to the
 * foreground.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class Activitylearn extends AppCompatActivity {

    /**
     * Copied from the launching Intent's "position" and "pos" extras; learn() reads them only
     * after onCreate has set them.
     */
    int moving_position,moving_position1;
    TextView alphabet, words, sentence , title;
    RelativeLayout Layout1, Layout2, Layout3;
    ImageView alphabetimg, wordsimg, sentenceimg;
    LinearLayout re,ads_lay;
    Typeface typeface;
    Toolbar toolbar;
    InterstitialAd interstitialAd;
    AdRequest adRequest1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activitylearn);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Loaded once and applied to the three option labels in each branch of learn().
        typeface = Typeface.createFromAsset(getApplicationContext().getAssets(), "new.ttf");

        alphabet = (TextView) findViewById(R.id.alphabet);
        words = (TextView) findViewById(R.id.words);
        sentence = (TextView) findViewById(R.id.sentence);

        Layout1 = (RelativeLayout) findViewById(R.id.Layout1);
        Layout2 = (RelativeLayout) findViewById(R.id.Layout2);
        Layout3 = (RelativeLayout) findViewById(R.id.Layout3);

        alphabetimg = (ImageView) findViewById(R.id.alphabetimg);
        wordsimg = (ImageView) findViewById(R.id.wordsimg);
        sentenceimg = (ImageView) findViewById(R.id.sentenceimg);

        toolbar = (Toolbar) findViewById(R.id.toole);
        title = (TextView)findViewById(R.id.tile);
        setSupportActionBar(toolbar);

        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // A transparent drawable as the icon leaves no visible icon beside the up arrow.
        getSupportActionBar().setIcon(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
        ColorDrawable colorDrawable = new ColorDrawable(Color.parseColor("#1F242A"));
        getSupportActionBar().setBackgroundDrawable(colorDrawable);

        interstitialAd = new InterstitialAd(Activitylearn.this);
        adRequest1 = new AdRequest.Builder().build();
        interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        interstitialAd.loadAd(adRequest1);

        // The toolbar's up arrow is routed to onBackPressed, so it behaves like the system back
        // key.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // getExtras() is null when the Intent carries no extras, so the caller must supply a
        // Bundle; a missing key reads as 0, which matches no branch in learn().
        Bundle b = getIntent().getExtras();
        moving_position = b.getInt("position");
        moving_position1 = b.getInt("pos");

        learn();
    }

    /**
     * Only the pairs (1,10), (2,10) and (3,10) change the texts. For example, position 2 with pos
     * 10 sets the title to English - Hindi and the options to ALPHABET, WORDS and SENTENCE, while
     * any other pair keeps the layout's own texts. The click listeners below are set in every
     * case, so the three options work whatever was passed.
     */
    private void learn() {

        if (moving_position ==  1 && moving_position1 == 10) {
            title.setText(" தமிழ் - ஹிந்தி");
            alphabet.setText("எழுத்துக்கள்");
            alphabet.setTypeface(typeface);
            alphabet.setTextSize(20);
            words.setText("வார்த்தைகள்");
            words.setTypeface(typeface);
            words.setTextSize(20);
            sentence.setText("வாக்கியம்");
            sentence.setTypeface(typeface);
            sentence.setTextSize(20);

        } else if (moving_position == 2 && moving_position1 == 10) {
            title.setText("English - Hindi ");
            alphabet.setText("ALPHABET");
            alphabet.setTypeface(typeface);
            alphabet.setTextSize(20);
            words.setText("WORDS");
            words.setTypeface(typeface);
            words.setTextSize(20);
            sentence.setText("SENTENCE");
            sentence.setTypeface(typeface);
            sentence.setTextSize(20);

        } else if (moving_position == 3 && moving_position1 == 10) {
            title.setText("Eng - Tamil - Hindi");
            alphabet.setText("ALPHABET");
            alphabet.setTypeface(typeface);
            alphabet.setTextSize(20);
            words.setText("WORDS");
            words.setTypeface(typeface);
            words.setTextSize(20);
            sentence.setText("SENTENCE");
            sentence.setTypeface(typeface);
            sentence.setTextSize(20);

        }
        // Each option starts its screen with a plain Intent that carries no extras, so position
        // and pos are not passed on; this activity stays beneath the new one.
        Layout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Activitylearn.this, Tab.class);
                startActivity(i);

            }
        });
        Layout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Activitylearn.this, MainActivity.class);
                startActivity(i);
            }
        });
        Layout3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    Intent i = new Intent(Activitylearn.this, sentenceactivity.class);
                    startActivity(i);
            }
        });
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, so the ad loader is called again each time, not
        // only after onCreate.
        ads_lay=(LinearLayout)findViewById(R.id.ads_lay);

        first_screen.load_addFromMain(Activitylearn.this,ads_lay);
    }
}
