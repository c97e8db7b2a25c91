/*
 * Robolectric tests of the favourites screens. favourites(row) walks from the home tile through
 * bookmarcommon to Tabbokmark, and favouriteDog(pair) saves the first word of a pair's first
 * category from its word dialog. The tests check what each bookmarcommon row saves and shows, that
 * word favourites are kept apart per pair, how a sentence favourite reaches the full page and
 * comes back to the sentence tab, and the lists of bookmarkcommon2.
 */
package brinoria.english.tamil.hindi.learning.practice;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static brinoria.english.tamil.hindi.learning.practice.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class FavouritesTest {

    /**
     * Indexes 0, 1 and 2 are the Tamil_hindi, Eng_hindi and Eng_Tamil_hindi rows, as the first
     * test checks.
     */
    static final int[] ROWS = {R.id.reativelayout1, R.id.reativelayout2, R.id.reativelayout3};

    /** Home's favourites tile, then one row of bookmarcommon. */
    static Tabbokmark favourites(int row) {
        first_screen home = home();
        click(home.findViewById(R.id.RelativeLayout4));
        bookmarcommon common = follow(home, bookmarcommon.class);
        click(common.findViewById(ROWS[row]));
        return follow(common, Tabbokmark.class);
    }

    /** The first word of a pair's first category saved as a favourite from its word dialog. */
    static Activity favouriteDog(int pair) {
        Activity words = WordsTest.firstCategory(pair);
        // Position 1, because slot 0 of the word list is its header row.
        clickItem((ListView) words.findViewById(R.id.list), 1);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.imagebookmk));
        return words;
    }

    @Test
    public void eachRowRemembersItsPairAndOpensItsFavouritesTitled() {
        // HT_HE runs opposite to the row order, while "lang" is the row plus one.
        String[] htHe = {"3", "2", "1"};
        String[] languages = {"Tamil_hindi", "Eng_hindi", "Eng_Tamil_hindi"};
        // Only the Tamil_hindi row gets Tamil text; the three-language row falls under English
        // like any other value.
        String[] titles = {"விருப்பமானவை", "FAVOURITES", "FAVOURITES"};
        String[] words = {"வார்த்தைகள்", "WORDS", "WORDS"};
        for (int row = 0; row < 3; row++) {
            Tabbokmark tabs = favourites(row);
            assertEquals(htHe[row], prefs().getString(tabs, "HT_HE"));
            assertEquals(row + 1, prefs().getInt(tabs, "lang"));
            assertEquals(languages[row], prefs().getString(tabs, "my_language"));
            assertEquals(titles[row], tabs.getIntent().getStringExtra("Tamil"));
            // Matching both the extra and the bar shows that Tabbokmark used the extras rather
            // than its own fallback.
            assertEquals(titles[row], tabs.getSupportActionBar().getTitle());
            assertEquals(words[row], ((TabLayout) tabs.findViewById(R.id.tab_layout)).getTabAt(0).getText().toString());
        }
    }

    @Test
    public void wordFavouriteShowsInItsOwnPairOnlyOpensItsDialogAndGoesWhenRemoved() {
        favouriteDog(2);
        favouriteDog(1);

        // Dog was saved only in pairs 2 and 1, so the Tamil_hindi row, whose HT_HE is "3", lists
        // nothing.
        BlankFragment4 tamil = fragment(favourites(0), BlankFragment4.class);
        assertEquals(View.VISIBLE, tamil.emptytxt.getVisibility());
        assertEquals("விருப்பமானவை இல்லை", tamil.emptytxt.getText().toString());

        BlankFragment4 english = fragment(favourites(1), BlankFragment4.class);
        assertEquals(View.GONE, english.emptytxt.getVisibility());
        assertEquals(1, english.listViewmenu.getCount());
        View dog = row(english.listViewmenu, 0);
        assertEquals("Dog", text(dog, R.id.engtxt));
        assertEquals("कुत्ता", text(dog, R.id.hinditext));

        clickItem(english.listViewmenu, 0);
        assertTrue(text(ShadowDialog.getLatestDialog().findViewById(R.id.textShare), R.id.textShare).contains("Dog"));

        // Removal deletes only the copy under "2" and brings back the empty text in the same
        // fragment without reopening it.
        click(dog.findViewById(R.id.imgbookmk));
        assertEquals(0, WordsTest.favourites(english.getActivity(), "2"));
        assertEquals("the other pair keeps it", 1, WordsTest.favourites(english.getActivity(), "1"));
        assertEquals(View.VISIBLE, english.emptytxt.getVisibility());
    }

    @Test
    public void sentenceFavouriteOpensTheFullPageWhoseBackReturnsToTheSentenceTab() {
        Viewpager_threelang pager = SentencesTest.pagerOnSecond();
        click(pager.findViewById(R.id.bookmark));

        Tabbokmark tabs = favourites(1);
        BlankFragment5 sentences = fragment(tabs, BlankFragment5.class);
        assertEquals(1, sentences.listViewmenu.getCount());
        assertEquals("How are you?", text(row(sentences.listViewmenu, 0), R.id.engtextview3));
        clickItem(sentences.listViewmenu, 0);
        // Tapping a sentence closes the favourites screen and starts bookmarkfullpage, whose
        // counter reads position over total.
        assertTrue(tabs.isFinishing());

        bookmarkfullpage full = follow(tabs, bookmarkfullpage.class);
        assertEquals("1/1", text(full, R.id.cunttxt));
        click(full.findViewById(R.id.bookmark));
        // Unbookmarking from the full page leaves no sentence favourite counted under
        // isFav_english.
        assertEquals(0, SentencesTest.sentenceFavourites(full, "isFav_english", 2));

        full.onBackPressed();
        // Back starts Tabbokmark again with flag 1 and without the title extras. The opened copy
        // therefore falls back to the saved Eng_hindi pair for its English labels and starts on
        // the sentence page.
        Intent back = started(full, Tabbokmark.class);
        assertEquals(1, back.getIntExtra("flag", 0));
        Tabbokmark again = open(Tabbokmark.class, back);
        assertEquals(1, ((ViewPager) again.findViewById(R.id.pager)).getCurrentItem());
        assertEquals("SENTENCE", ((TabLayout) again.findViewById(R.id.tab_layout)).getTabAt(1).getText().toString());
    }

    @Test
    public void secondFavouritesScreenOpensTheWordAndSentenceLists() {
        favouriteDog(1);
        // Repointing HT_HE to "1" after the second save makes bookmarkcommon2's word list read the
        // pair where Dog shows its Tamil text.
        prefs().putString(favouriteDog(2), "HT_HE", "1");

        Intent intent = new Intent().putExtra("Tamil", "FAVOURITES").putExtra("Tamil1", "WORDS").putExtra("Tamil2", "SENTENCE");
        bookmarkcommon2 second = open(bookmarkcommon2.class, intent);
        assertEquals("WORDS", text(second, R.id.bookmarkwords));

        click(second.findViewById(R.id.RelativeLayoutinside1));
        bookmarkmenu menu = follow(second, bookmarkmenu.class);
        ListView list = (ListView) menu.findViewById(R.id.qflist);
        assertEquals(1, list.getCount());
        assertEquals(View.GONE, menu.emptytxt.getVisibility());
        View dog = row(list, 0);
        assertEquals("நாய்", text(dog, R.id.tamiltext));
        click(dog.findViewById(R.id.imgbookmk));
        assertEquals(0, WordsTest.favourites(menu, "1"));
        // The copy saved under "2" survives removal from this list.
        assertEquals("the other pair keeps it", 1, WordsTest.favourites(menu, "2"));

        click(second.findViewById(R.id.RelativeLayoutinside2));
        bookmarkmenu1 menu1 = follow(second, bookmarkmenu1.class);
        // No sentence favourite exists in this test, so the sentence list shows only its empty
        // text.
        assertEquals(View.VISIBLE, fragment(menu1, BlankFragment5.class).emptytxt.getVisibility());
    }
}
