/*
 * Shows a dialog-like screen with the title and message extras of the intent that started it, then
 * returns to first_screen when the button or Back is pressed. When the stored "Noti_add"
 * preference is 1, it first shows an interstitial ad if one has loaded and opens first_screen once
 * the ad closes; if none has loaded, it resets that preference to 0 and moves on at once. The ad
 * starts loading in onCreate, so whether it is ready depends on how long the user stays.
 */
package brinoria.english.tamil.hindi.learning.practice;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class Shown_msg extends Activity {

    private InterstitialAd interstitialAd;
    SharedPreference sharedPreference;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.shown_msg);
        // Touching outside the window does not close it, so the user leaves through the button or
        // Back.
        this.setFinishOnTouchOutside(false);
        sharedPreference = new SharedPreference();

        interstitialAd = new InterstitialAd(Shown_msg.this);
        interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        AdRequest adRequest1 = new AdRequest.Builder().build();

        interstitialAd.loadAd(adRequest1);

        // Extras are required: getExtras returns null when none were sent, and the next line would
        // then throw NullPointerException.
        Bundle bundle = getIntent().getExtras();
        String message = bundle.getString("message");
        String name = bundle.getString("title");


        AppCompatButton btn = (AppCompatButton) findViewById(R.id.button1);
        btn.setText("சரி");

        TextView title = (TextView) findViewById(R.id.textView1);
        TextView msg = (TextView) findViewById(R.id.textView2);

        // Concatenation turns a missing extra into the text "null" instead of failing.
        title.setText("" + name);
        msg.setText("" + message);

        btn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Noti_add is read from preferences here, not from the intent extra of the same
                // name.
                if (sharedPreference.getInt(Shown_msg.this, "Noti_add") == 1) {

                    if (interstitialAd.isLoaded()) {
                        interstitialAd.show();
                        // Noti_add stays 1 on this path, so a later visit can show an ad again.
                        interstitialAd.setAdListener(new AdListener() {
                            @Override
                            public void onAdClosed() {
                                Intent back = new Intent(Shown_msg.this, first_screen.class);
                                finish();
                                startActivity(back);
                            }
                        });

                    } else {
                        // Clearing the flag makes later visits skip the ad until something sets it
                        // back to 1.
                        sharedPreference.putInt(getApplicationContext(), "Noti_add", 0);
                        Intent back = new Intent(Shown_msg.this, first_screen.class);
                        // finish and startActivity both take effect after onClick returns, so
                        // first_screen still opens.
                        finish();
                        startActivity(back);
                    }
                } else {
                    Intent back = new Intent(Shown_msg.this, first_screen.class);
                    finish();
                    startActivity(back);
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // Follows the same three paths as the button's listener.
        if (sharedPreference.getInt(this, "Noti_add") == 1) {

            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
                interstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        // Closing the ad goes back to first_screen, as the button does.
                        Intent back = new Intent(Shown_msg.this, first_screen.class);
                        finish();
                        startActivity(back);
                    }
                });

            } else {
                sharedPreference.putInt(getApplicationContext(), "Noti_add", 0);
                Intent back = new Intent(Shown_msg.this, first_screen.class);
                finish();
                startActivity(back);
            }
        } else {
            Intent back = new Intent(Shown_msg.this, first_screen.class);
            finish();
            startActivity(back);
        }
    }
}
