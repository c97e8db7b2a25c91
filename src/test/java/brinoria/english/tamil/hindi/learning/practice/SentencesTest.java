/*
 * Walks from home to the English-Hindi sentence list and to the three-language pager opened from
 * it. The tests check the list rows, the pager's counter and its previous and next buttons, the
 * go-to dialog's number checks, and the bookmark and share actions. Favourites are read straight
 * from the sentenceFavourite table of the Favouritewords database. Page moves are animated, so
 * after each button press the test draws frames while it advances the looper clock, and only then
 * reads the current item.
 */
package brinoria.english.tamil.hindi.learning.practice;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import org.junit.Test;
import java.time.Duration;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static brinoria.english.tamil.hindi.learning.practice.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static android.os.Looper.getMainLooper;

@RunWith(RobolectricTestRunner.class)
public class SentencesTest {

    /** Home, the English-Hindi tile, then its sentence tile. */
    static sentenceactivity sentences() {
        first_screen home = home();
        click(home.findViewById(R.id.RelativeLayout2));
        // Each step follows the intent the previous screen started, so the extras reach the next
        // screen as they would on a device.
        Activitylearn learn = follow(home, Activitylearn.class);
        click(learn.findViewById(R.id.Layout3));
        return follow(learn, sentenceactivity.class);
    }

    /** The pager opened by a tap on the second sentence. */
    static Viewpager_threelang pagerOnSecond() {
        sentenceactivity list = sentences();
        RecyclerView rv = (RecyclerView) list.findViewById(R.id.rv);
        // Adapter position 1 is the second sentence, and tapping its card starts the pager on that
        // index.
        click(rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.contextcardview));
        return follow(list, Viewpager_threelang.class);
    }

    @Test
    public void sentenceListShowsEveryRowNumberedInTheColumnsOfThePair() {
        RecyclerView rv = (RecyclerView) sentences().findViewById(R.id.rv);
        // Five sentence rows are expected, and the count text is one-based, so position 0 reads 1.
        assertEquals(5, rv.getAdapter().getItemCount());
        View first = rv.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("1", text(first, R.id.count));
        assertEquals("What is your name?", text(first, R.id.engtextview3));
        // For the English-Hindi pair the Tamil column is hidden and the hp column is shown.
        assertEquals(View.GONE, first.findViewById(R.id.tamtextview1).getVisibility());
        assertEquals(View.VISIBLE, first.findViewById(R.id.hptextview4).getVisibility());
    }

    @Test
    public void pagerOpensOnTheTappedSentenceAndStepsWithItsCounter() {
        Viewpager_threelang pager = pagerOnSecond();
        ViewPager vp = (ViewPager) pager.findViewById(R.id.vPager);
        // The pager index is zero-based while the counter shows the one-based position over the
        // total, so item 1 reads 2/5.
        assertEquals(1, vp.getCurrentItem());
        assertEquals("2/5", text(pager, R.id.cunttxt));
        View page = currentPage(vp);
        // The English line on this page reads only its label and spaces, and the Tamil view is
        // gone here as it is in the list.
        assertEquals("English :  ", text(page, R.id.engtextview3));
        assertEquals(View.GONE, page.findViewById(R.id.tamtextview1).getVisibility());
        // Each button press starts a page scroll, and frames lets the scroll finish before the
        // index is read.
        click(pager.findViewById(R.id.nxtbut));
        frames(pager);
        assertEquals(2, vp.getCurrentItem());
        assertEquals("3/5", text(pager, R.id.cunttxt));
        click(pager.findViewById(R.id.prevbut));
        frames(pager);
        click(pager.findViewById(R.id.prevbut));
        frames(pager);
        // Two steps back from item 2 reach item 0, where the previous button is made invisible
        // rather than gone.
        assertEquals(0, vp.getCurrentItem());
        assertEquals(View.INVISIBLE, pager.findViewById(R.id.prevbut).getVisibility());
    }

    @Test
    public void goToRefusesBlankZeroAndPastTheLastAndGoesToAValidNumber() {
        Viewpager_threelang pager = pagerOnSecond();
        click(pager.findViewById(R.id.goto1));
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText number = (EditText) dialog.findViewById(R.id.editText1);
        View go = dialog.findViewById(R.id.img6);
        // Blank, 0 and 6 (one past the last of five) are each refused with a toast while the
        // dialog stays open; 0 and 6 share the same range message.
        String[] refused = {"", "0", "6"};
        String[] toasts = {"Enter the Number", "Enter the values from 1 to 500", "Enter the values from 1 to 500"};
        for (int i = 0; i < refused.length; i++) {
            number.setText(refused[i]);
            click(go);
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
            assertTrue(dialog.isShowing());
        }
        // 5 is the last valid number: it closes the dialog and moves to item 4, so the counter
        // reads 5/5.
        number.setText("5");
        click(go);
        assertFalse(dialog.isShowing());
        assertEquals(4, ((ViewPager) pager.findViewById(R.id.vPager)).getCurrentItem());
        assertEquals("5/5", text(pager, R.id.cunttxt));
    }

    @Test
    public void bookmarkTogglesTheSentenceInThePairsColumnAndShareSendsIt() {
        Viewpager_threelang pager = pagerOnSecond();
        ImageView bookmark = (ImageView) pager.findViewById(R.id.bookmark);
        // getCreatedFromResId gives the drawable the bookmark background was made from, which
        // shows whether the bookmark is set.
        assertEquals(R.drawable.bookmark_pluswhite, shadowOf(bookmark.getBackground()).getCreatedFromResId());
        click(bookmark);
        // The pair is English-Hindi, so the bookmark writes isFav_english; the row is matched by
        // the value 2, which belongs to the second sentence shown.
        assertEquals(1, sentenceFavourites(pager, "isFav_english", 2));
        assertEquals(R.drawable.bookmark_plus_outline, shadowOf(bookmark.getBackground()).getCreatedFromResId());
        click(bookmark);
        assertEquals(0, sentenceFavourites(pager, "isFav_english", 2));
        assertEquals(R.drawable.bookmark_pluswhite, shadowOf(bookmark.getBackground()).getCreatedFromResId());

        // Registers a handler for ACTION_SEND text so that the share dialog has one app to pick.
        WordsTest.offerShareApp(pager);
        click(pager.findViewById(R.id.share));
        clickItem((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.share_list), 0);
        Intent sent = shadowOf(pager).getNextStartedActivity();
        assertEquals("com.example.notes.Share", sent.getComponent().getClassName());
        // The shared text must hold How are you?, which the test expects on the second sentence's
        // page.
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).contains("How are you?"));
    }

    /** Draws the screen frame by frame for a second, as the display would while a page slides. */
    static void frames(Activity activity) {
        // Draws into a bitmap the size of the decor view; sixty 16 ms steps move the clock on by
        // 960 ms, about one second at 60 frames per second.
        View screen = activity.getWindow().getDecorView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 60; i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(16));
            screen.draw(canvas);
        }
    }

    static View currentPage(ViewPager vp) {
        for (int i = 0; i < vp.getChildCount(); i++) {
            View child = vp.getChildAt(i);
            // A page is on screen when its left edge minus the pager's scroll offset is 0; the
            // other pages sit a whole width away.
            if (child.getLeft() - vp.getScrollX() == 0) {
                return child;
            }
        }
        throw new AssertionError("no page on screen");
    }

    static int sentenceFavourites(Context context, String column, int field1) {
        // The column name is joined into the SQL text because SQLite cannot bind identifiers; only
        // the value is passed as a parameter.
        Cursor c = context.openOrCreateDatabase("Favouritewords", Context.MODE_PRIVATE, null)
                .rawQuery("select * from sentenceFavourite where " + column + "=?", new String[]{"" + field1});
        return c.getCount();
    }
}
