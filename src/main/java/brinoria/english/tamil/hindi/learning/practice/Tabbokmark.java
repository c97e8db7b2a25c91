package brinoria.english.tamil.hindi.learning.practice;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

/**
 * Favourites of one language pair in two tabs, words and sentences. The title and tab labels come
 * in the extras "Tamil", "Tamil1" and "Tamil2"; started without them (from the full sentence page,
 * with "flag" 1 to open on the sentence tab) it takes them from the saved "my_language".
 */
public class Tabbokmark extends AppCompatActivity {

    SharedPreference sp = new SharedPreference();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra("Tamil");
        String words = getIntent().getStringExtra("Tamil1");
        String sentence = getIntent().getStringExtra("Tamil2");
        // Only title is checked, so the three extras are expected to come together or not at all.
        if (title == null) {
            boolean tamil = sp.getString(this, "my_language").equals("Tamil_hindi");
            title = tamil ? "விருப்பமானவை" : "FAVOURITES";
            words = tamil ? "வார்த்தைகள்" : "WORDS";
            sentence = tamil ? "வாக்கியம்" : "SENTENCE";
        }
        ViewPager viewPager = Tab.showTabs(this, title, new String[]{words, sentence},
                new pageradapter22(getSupportFragmentManager(), 2));
        // flag picks the opening tab, 0 for words and 1 for sentences. A missing flag gives 0.
        viewPager.setCurrentItem(getIntent().getIntExtra("flag", 0));
    }
}
