/*
 * Starts activities the way the app would, runs queued main-looper work after each step, and reads
 * back text, list rows and started intents. Most helpers end by idling the main looper so that
 * later assertions see the results of posted work.
 */
package brinoria.english.tamil.hindi.learning.practice;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Helpers for the tests: start screens as the app does, follow what they start, and read them.
 */
final class Screens {

    private Screens() {
    }

    static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Returns a new SharedPreference wrapper on each call; callers pass the context to every get
     * and put.
     */
    static SharedPreference prefs() {
        return new SharedPreference();
    }

    /** The launcher as the app starts it, with its privacy dialog agreed. */
    static first_screen home() {
        // Read before setup, because the agree click below is made only when the flag was 0 at
        // launch.
        boolean asks = prefs().getInt(app(), "first_time_privacy") == 0;
        first_screen home = Robolectric.buildActivity(first_screen.class).setup().get();
        idle();
        if (asks) {
            // Tapping agree on the privacy dialog lets later steps work on the home screen itself.
            click(ShadowDialog.getLatestDialog().findViewById(R.id.agree_txt));
        }
        return home;
    }

    static void idle() {
        // Runs every task queued on the main looper, so posted UI work happens before the next
        // step.
        shadowOf(getMainLooper()).idle();
    }

    static void click(View view) {
        view.performClick();
        idle();
    }

    /** The intent the activity started last, checked to name the expected screen. */
    static Intent started(Activity from, Class<?> expected) {
        // getNextStartedActivity removes the intent from the shadow's queue, so each started
        // intent can be read only once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing was started", intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Starts the screen that the activity started last, as Android would. */
    static <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent intent = started(from, expected);
        // Builds the next activity from the started intent, so it sees the same extras it would on
        // a device.
        T next = Robolectric.buildActivity(expected, intent).setup().get();
        idle();
        return next;
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The row view the list's adapter makes for a position. */
    static View row(ListView list, int position) {
        // Asks the adapter for a new view with no recycled one, so the row is built fresh rather
        // than taken from the list's layout.
        return list.getAdapter().getView(position, null, list);
    }

    static void clickItem(ListView list, int position) {
        // Passes the row view, position and id, the same values a real tap hands to the item click
        // listener.
        list.performItemClick(row(list, position), position, list.getAdapter().getItemId(position));
        idle();
    }

    static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        // Returns the first attached fragment of the given type and fails the test when none is
        // attached.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    static void waitFor(String what, Condition condition) throws Exception {
        // Polls up to 200 times with 50 ms sleeps, about 10 s in all, and idles the looper each
        // round so callbacks from background work can run.
        for (int i = 0; i < 200; i++) {
            idle();
            if (condition.met()) {
                return;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("timed out waiting for " + what);
    }

    interface Condition {
        /**
         * met may throw, so a condition can read JSON or the database directly; an exception ends
         * the wait and fails the test.
         */
        boolean met() throws Exception;
    }
}
