/*
 * Robolectric tests of the alphabet screens, driven through Screens helpers from the home tiles.
 * The first test walks the Tamil-Hindi tile into Tab and checks the labels, list sizes and which
 * columns show. The second opens mixletters in the English-Hindi pair. The third calls
 * alpabet_category.getView directly for each language pair.
 */
package brinoria.english.tamil.hindi.learning.practice;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import static brinoria.english.tamil.hindi.learning.practice.Screens.*;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class AlphabetTest {

    @Test
    public void alphabetTileOpensThreeTabsOfLettersLabelledInThePair() {
        first_screen home = home();
        click(home.findViewById(R.id.RelativeLayout1));
        Activitylearn learn = follow(home, Activitylearn.class);
        click(learn.findViewById(R.id.Layout1));
        Tab tab = follow(learn, Tab.class);

        TabLayout tabs = (TabLayout) tab.findViewById(R.id.tab_layout);
        assertEquals(3, tabs.getTabCount());
        // The labels are Tamil because RelativeLayout1 saves the Tamil_hindi pair.
        assertEquals("உயிர் எழுத்துக்கள்", tabs.getTabAt(0).getText().toString());
        assertEquals("மெய் எழுத்துக்கள்", tabs.getTabAt(1).getText().toString());

        ListView vowels = fragment(tab, BlankFragment.class).listView;
        assertEquals(6, vowels.getCount());
        View first = row(vowels, 0);
        assertEquals("அ", text(first, R.id.row_first));
        assertEquals("अ", text(first, R.id.row_hindi));
        // Hidden because the first column already carries the Tamil letter in this pair.
        assertEquals(View.INVISIBLE, first.findViewById(R.id.row_tamil).getVisibility());
        assertEquals(5, fragment(tab, BlankFragment2.class).listView.getCount());

        ((ViewPager) tab.findViewById(R.id.pager)).setCurrentItem(2);
        // The pager builds only the current page and its neighbours, so BlankFragment3 exists only
        // after moving to page 2 and letting queued work run.
        idle();
        ListView mix = fragment(tab, BlankFragment3.class).listView;
        assertEquals("का", text(row(mix, 0), R.id.row_hindi));
    }

    @Test
    public void mixLettersListsTheThirdGroupUnderAHeaderRow() {
        home();
        prefs().putString(app(), "my_language", "Eng_hindi");
        mixletters mix = open(mixletters.class, new Intent());
        ListView list = (ListView) mix.findViewById(R.id.list);
        // Six rows: the "English" header at row 0, followed by letters from row 1.
        assertEquals(6, list.getCount());
        assertEquals("English", text(row(list, 0), R.id.row_first));
        assertEquals("kaa", text(row(list, 1), R.id.row_first));
        assertEquals("MIX LETTERS", mix.getSupportActionBar().getTitle());
    }

    @Test
    public void lettersShowTheColumnsTheirPairFills() {
        alpha_getter letter = new alpha_getter();
        letter.setEnglish("ka");
        letter.setTamil("க");
        letter.setHindi("क");
        ArrayList<alpha_getter> letters = new ArrayList<>();
        letters.add(letter);
        // The adapter never tests for the third name; any value other than the first two shows all
        // three columns.
        String[] pairs = {"Tamil_hindi", "Eng_hindi", "Eng_Tamil_hindi"};
        String[] first = {"க", "ka", "ka"};
        int[] tamil = {View.INVISIBLE, View.INVISIBLE, View.VISIBLE};
        for (int i = 0; i < pairs.length; i++) {
            ListView parent = new ListView(app());
            View row = new alpabet_category(app(), letters, pairs[i]).getView(0, null, parent);
            assertEquals(pairs[i], first[i], text(row, R.id.row_first));
            assertEquals(pairs[i], tamil[i], row.findViewById(R.id.row_tamil).getVisibility());
            // The Tamil text is filled even when hidden, and INVISIBLE keeps its space so the
            // columns stay aligned with the header.
            assertEquals("க", text(row, R.id.row_tamil));
            assertEquals("क", text(row, R.id.row_hindi));
        }
    }
}
