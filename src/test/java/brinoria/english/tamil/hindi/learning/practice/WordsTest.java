/*
 * Checks the word screens of all three language pairs, each reached by tapping through home, a
 * pair tile, the words tile and the first category. Parallel arrays indexed by pair give the tile,
 * the word screen class, the first category's title and the HT_HE value used in the favourites
 * table. Each test therefore loops over pairs 0 to 2 with one index. Favourites are counted in the
 * wordsFavourite table, and sharing goes to an app registered for ACTION_SEND text.
 */
package brinoria.english.tamil.hindi.learning.practice;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static brinoria.english.tamil.hindi.learning.practice.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WordsTest {

    /**
     * The index 0, 1 or 2 names the pair in every array here, so all four arrays must keep the
     * same order.
     */
    static final int[] TILES = {R.id.RelativeLayout1, R.id.RelativeLayout2, R.id.RelativeLayout3};
    static final Class<?>[] SCREENS = {wordstamilonly.class, wordsenglish.class, wordstamil.class};
    static final String[] CATEGORIES = {"விலங்குகள்", "Animals", "Animals"};
    /**
     * The HT_HE key of each pair's favourites counts down as the pair index rises: 3 for pair 0, 1
     * for pair 2.
     */
    static final String[] HT_HE = {"3", "2", "1"};

    /** Home, a language pair's tile, its words tile, then the first category, as a person taps. */
    static Activity firstCategory(int pair) {
        first_screen home = home();
        click(home.findViewById(TILES[pair]));
        Activitylearn learn = follow(home, Activitylearn.class);
        click(learn.findViewById(R.id.Layout2));
        MainActivity categories = follow(learn, MainActivity.class);
        RecyclerView rv = (RecyclerView) categories.findViewById(R.id.rv);
        View card = rv.findViewHolderForAdapterPosition(0).itemView;
        // The first category card is numbered 1 and titled per pair, in Tamil script for pair 0.
        assertEquals("1", text(card, R.id.count));
        assertEquals(CATEGORIES[pair], text(card, R.id.cattittle));
        click(card.findViewById(R.id.cv));
        // asSubclass turns the Class<?> from SCREENS into an Activity class for follow, and throws
        // if the entry is not an activity.
        return follow(categories, SCREENS[pair].asSubclass(Activity.class));
    }

    @Test
    public void eachPairListsItsCategoriesAndEveryWordOfOneUnderAHeader() {
        // For each pair: the first-column word, the Hindi word and the pronunciation in row 1. For
        // pair 2 the first value is read from word_tamil instead of word_first.
        String[][] firstWord = {{"நாய்", "कुत्ता", "குத்தா"}, {"Dog", "कुत्ता", "kutta"}, {"நாய்", "कुत्ता", "குத்தா"}};
        int[] tamil = {View.INVISIBLE, View.INVISIBLE, View.VISIBLE};
        for (int pair = 0; pair < 3; pair++) {
            ListView list = (ListView) firstCategory(pair).findViewById(R.id.list);
            // Five rows: a header at position 0, then the category's words at 1 to 4.
            assertEquals(5, list.getCount());
            // The header's Hindi column label is in Tamil script for pair 0 and in English for the
            // other two pairs.
            assertEquals(pair == 0 ? "ஹிந்தி" : "Hindi", text(row(list, 0), R.id.word_hindi));
            View dog = row(list, 1);
            assertEquals(firstWord[pair][0], text(dog, pair == 2 ? R.id.word_tamil : R.id.word_first));
            assertEquals(firstWord[pair][1], text(dog, R.id.word_hindi));
            assertEquals(firstWord[pair][2], text(dog, R.id.word_pronounciation));
            // The Tamil view is invisible, so it keeps its space, for pairs 0 and 1, and visible
            // for pair 2.
            assertEquals(tamil[pair], dog.findViewById(R.id.word_tamil).getVisibility());
            assertEquals("குதிரை", text(row(list, 4), R.id.word_tamil));
        }
    }

    @Test
    public void englishWordsUnderTheTamilPairShowTheTamilPronunciationTheirHeaderNames() {
        home();
        // With my_language set to Tamil_hindi, wordsenglish opened directly is expected to show
        // Tamil pronunciation in its header and rows.
        prefs().putString(app(), "my_language", "Tamil_hindi");
        wordsenglish words = open(wordsenglish.class, new Intent().putExtra("category", "Animals"));
        assertEquals("தமிழ் உச்சரிப்பு", text(words, R.id.proun1));
        assertEquals("குத்தா", text(row((ListView) words.findViewById(R.id.list), 1), R.id.word_pronounciation));
    }

    @Test
    public void wordDialogTogglesTheFavouriteOfItsPairBothWays() {
        String[] added = {"சேர்க்கப்பட்டது", "Added to favourites", "Added to favourites"};
        String[] removed = {"நீக்கப்பட்டது", "Removed from favourites", "Removed from favourites"};
        for (int pair = 0; pair < 3; pair++) {
            Activity words = firstCategory(pair);
            // Tapping row 1, the first word, opens a dialog whose share text contains its Hindi
            // word.
            clickItem((ListView) words.findViewById(R.id.list), 1);
            Dialog dialog = ShadowDialog.getLatestDialog();
            // text(View, id) is called on the textShare view itself, and findViewById on a view
            // returns that view when its own id matches.
            assertTrue(text(dialog.findViewById(R.id.textShare), R.id.textShare).contains("कुत्ता"));
            ImageView bookmark = (ImageView) dialog.findViewById(R.id.imagebookmk);
            assertEquals(R.drawable.bookmark_pluswhite, shadowOf(bookmark.getBackground()).getCreatedFromResId());

            click(bookmark);
            // Each tap flips the bookmark. The first tap adds one favourite row for the pair's
            // HT_HE, swaps the icon and shows a toast in the pair's language; the second removes
            // the row and restores the icon.
            assertEquals(1, favourites(words, HT_HE[pair]));
            assertEquals(R.drawable.bookmark_plus_outline, shadowOf(bookmark.getBackground()).getCreatedFromResId());
            assertTrue(ShadowToast.getTextOfLatestToast().contains(added[pair]));

            click(bookmark);
            assertEquals(0, favourites(words, HT_HE[pair]));
            assertEquals(R.drawable.bookmark_pluswhite, shadowOf(bookmark.getBackground()).getCreatedFromResId());
            assertTrue(ShadowToast.getTextOfLatestToast().contains(removed[pair]));
        }
    }

    @Test
    public void wordIsSharedToTheAppPicked() {
        String[] shown = {"தமிழ்", "English", "Tamil"};
        for (int pair = 0; pair < 3; pair++) {
            Activity words = firstCategory(pair);
            // Registered before any dialog opens, so the app list that the share dialog shows can
            // include it.
            offerShareApp(words);
            clickItem((ListView) words.findViewById(R.id.list), 1);
            // imagess on the word dialog opens a second dialog, so getLatestDialog now returns the
            // share list.
            click(ShadowDialog.getLatestDialog().findViewById(R.id.imagess));
            ListView apps = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.share_list);
            assertEquals("com.example.notes", text(row(apps, 0), R.id.tv_app_package_name));
            clickItem(apps, 0);
            Intent sent = shadowOf(words).getNextStartedActivity();
            assertEquals("com.example.notes.Share", sent.getComponent().getClassName());
            String textSent = sent.getStringExtra(Intent.EXTRA_TEXT);
            // The sent text must carry the Hindi word and the pair's language label; the message
            // argument prints the text if the check fails.
            assertTrue(textSent, textSent.contains("कुत्ता") && textSent.contains(shown[pair]));
        }
    }

    static void offerShareApp(Context context) {
        // Package and class names are set on both the activity info and its application info; the
        // share list shows the package and the started intent targets the class.
        ResolveInfo app = new ResolveInfo();
        app.activityInfo = new ActivityInfo();
        app.activityInfo.packageName = "com.example.notes";
        app.activityInfo.name = "com.example.notes.Share";
        app.activityInfo.applicationInfo = new ApplicationInfo();
        app.activityInfo.applicationInfo.packageName = "com.example.notes";
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain");
        // The shadow package manager returns this app when the code queries for ACTION_SEND with
        // type text/plain.
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(send, app);
    }

    static int favourites(Context context, String htHe) {
        // isFavourite is compared as the string '1', and HT_HE is bound as a string, such as 3 for
        // pair 0.
        Cursor c = context.openOrCreateDatabase("Favouritewords", Context.MODE_PRIVATE, null)
                .rawQuery("select * from wordsFavourite where isFavourite='1' and HT_HE=?", new String[]{htHe});
        return c.getCount();
    }
}
