/*
 * Builds the alphabet screen in the language of the saved "my_language": exactly "Tamil_hindi"
 * gives a Tamil title and tab labels, and any other value gives English. The static showTabs does
 * the shared work and is also used by Tabbokmark. It replaces the content view with activity_tab,
 * wires the toolbar's up arrow to back, attaches the caller's adapter to the pager, links the tab
 * strip, and then overwrites each tab's label.
 */
package brinoria.english.tamil.hindi.learning.practice;

import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;

/**
 * Alphabet screen: vowels, consonants and mix letters in three tabs, labelled in the saved
 * "my_language".
 */
public class Tab extends AppCompatActivity {

    SharedPreference sp = new SharedPreference();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean tamil = sp.getString(this, "my_language").equals("Tamil_hindi");
        showTabs(this, tamil ? "எழுத்துக்கள்" : "ALPHABET",
                tamil ? new String[]{"உயிர் எழுத்துக்கள்", "மெய் எழுத்துக்கள்", "உயிர்மெய் எழுத்துக்கள்"}
                        : new String[]{"VOWELS", "CONSONANTS", "MIX LETTERS"},
                new pageradapter(getSupportFragmentManager(), 3));
    }

    /**
     * Gives the activity the tab layout, with the title in its toolbar and one tab a label, each
     * page from the adapter. Returns the pager.
     */
    static ViewPager showTabs(final AppCompatActivity activity, String title, String[] labels, FragmentPagerAdapter adapter) {
        // Labels may not outnumber the adapter's pages: getTabAt returns null past the last tab,
        // and setText would then throw.
        activity.setContentView(R.layout.activity_tab);
        Toolbar toolbar = (Toolbar) activity.findViewById(R.id.tab_toolbar);
        activity.setSupportActionBar(toolbar);
        activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        activity.getSupportActionBar().setTitle(title);
        toolbar.setTitleTextColor(Color.WHITE);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.onBackPressed();
            }
        });
        ViewPager viewPager = (ViewPager) activity.findViewById(R.id.pager);
        viewPager.setAdapter(adapter);
        TabLayout tabLayout = (TabLayout) activity.findViewById(R.id.tab_layout);
        // Tabs are created here, one per adapter page, so labels written before this call would be
        // lost.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabTextColors(Color.LTGRAY, Color.WHITE);
        for (int i = 0; i < labels.length; i++) {
            tabLayout.getTabAt(i).setText(labels[i]);
        }
        // Returned so a caller can choose the opening page, as Tabbokmark does with its "flag"
        // extra.
        return viewPager;
    }
}
