/*
 * Robolectric tests of the home screen first_screen and the screens it opens. They cover the
 * one-time copy of the word database and the privacy prompt that returns until agreed to. They
 * also cover network gating of the policy and rate links, sharing, the unread badge, the language
 * and learn tiles, the navigation drawer, blank feedback, and the two-press back that leads into
 * the rating and feedback dialogs. resumeWith, drawer and offline are local helpers for seeding
 * notifications, tapping drawer items and removing the network.
 */
package brinoria.english.tamil.hindi.learning.practice;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.support.design.widget.NavigationView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static brinoria.english.tamil.hindi.learning.practice.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void firstStartCopiesTheWordDatabaseOnceAndAsksForPrivacyUntilAgreed() {
        first_screen home = Robolectric.buildActivity(first_screen.class).setup().get();
        idle();
        // db_move 1 marks the copy as done; the words table is then read through the hindiWords
        // database and holds 12 rows.
        assertEquals(1, prefs().getInt(home, "db_move"));
        assertTrue(home.getDatabasePath("sample.db").exists());
        SQLiteDatabase words = home.openOrCreateDatabase("hindiWords", Context.MODE_PRIVATE, null);
        Cursor c = words.rawQuery("select count(*) from words", null);
        c.moveToFirst();
        assertEquals(12, c.getInt(0));
        // Screen metrics are stored on first start as non-empty strings.
        assertFalse(prefs().getString(home, "smallestWidth").isEmpty());
        assertFalse(prefs().getString(home, "density").isEmpty());

        Dialog privacy = ShadowDialog.getLatestDialog();
        assertTrue(privacy.isShowing());
        Robolectric.buildActivity(first_screen.class).setup();
        // A second launch before agreeing shows a new privacy dialog instance.
        assertTrue("asked again before agreeing", ShadowDialog.getLatestDialog() != privacy);

        Dialog again = ShadowDialog.getLatestDialog();
        click(again.findViewById(R.id.agree_txt));
        // Agreeing stores first_time_privacy 1 and dismisses the dialog.
        assertEquals(1, prefs().getInt(home, "first_time_privacy"));
        assertFalse(again.isShowing());
        Robolectric.buildActivity(first_screen.class).setup();
        // No dialog is shown on a later launch, so the latest dialog stays the same instance.
        assertSame("not asked after agreeing", again, ShadowDialog.getLatestDialog());
    }

    @Test
    public void privacyLinkOpensThePolicyOnlyWithANetwork() {
        first_screen home = Robolectric.buildActivity(first_screen.class).setup().get();
        View link = ShadowDialog.getLatestDialog().findViewById(R.id.privacy_txt);
        click(link);
        // With a network, the link starts Main_policy.
        started(home, Main_policy.class);

        offline(home);
        click(link);
        // Offline, nothing is started and only a Hindi toast appears.
        assertNull(shadowOf(home).getNextStartedActivity());
        assertEquals("इंटरनेट सेवा की जांच करें", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void badgeIsHiddenAtZeroCountsToNineAndShowsNinePlusAbove() {
        // One controller keeps the same activity and badge view across every pause and resume, so
        // each check sees the count recomputed on resume.
        ActivityController<first_screen> controller = Robolectric.buildActivity(first_screen.class).setup();
        TextView badge = (TextView) controller.get().findViewById(R.id.notification_count);
        resumeWith(controller, 0);
        assertEquals(View.GONE, badge.getVisibility());
        resumeWith(controller, 3);
        // A count of 0 hides the badge, so this checks that a later non-zero count shows it again.
        assertEquals("shown again after a resume with none", View.VISIBLE, badge.getVisibility());
        assertEquals("3", badge.getText().toString());
        resumeWith(controller, 12);
        // Counts above 9 read "9+", while 3 reads as itself.
        assertEquals("9+", badge.getText().toString());
    }

    /**
     * Replaces all noti_cal rows with unread rows at isclose 0 plus two rows at isclose 1, so only
     * the first group should count; for unread 3 that is five rows, three of them unread. Seeding
     * between pause and resume makes onResume count the new rows.
     */
    private static void resumeWith(ActivityController<first_screen> controller, int unread) {
        controller.pause();
        SQLiteDatabase db = controller.get().openOrCreateDatabase("myDB", Context.MODE_PRIVATE, null);
        db.delete("noti_cal", null, null);
        for (int i = 0; i < unread + 2; i++) {
            ContentValues row = new ContentValues();
            row.put("title", "t" + i);
            row.put("isclose", i < unread ? 0 : 1);
            db.insert("noti_cal", null, row);
        }
        controller.resume();
    }

    @Test
    public void optionsMenuOpensTheNotifications() {
        first_screen home = home();
        // The action_settings menu item is the one that opens Noti_Fragment.
        shadowOf(home).clickMenuItem(R.id.action_settings);
        started(home, Noti_Fragment.class);
    }

    @Test
    public void languageTilesOpenTheirPairAndRememberIt() {
        String[] languages = {"Tamil_hindi", "Eng_hindi", "Eng_Tamil_hindi"};
        // Titles are matched exactly, spaces included.
        String[] titles = {" தமிழ் - ஹிந்தி", "English - Hindi ", "Eng - Tamil - Hindi"};
        int[] tiles = {R.id.RelativeLayout1, R.id.RelativeLayout2, R.id.RelativeLayout3};
        first_screen home = home();
        for (int i = 0; i < 3; i++) {
            click(home.findViewById(tiles[i]));
            Intent intent = started(home, Activitylearn.class);
            assertEquals(i + 1, intent.getIntExtra("position", 0));
            // Each tile passes its pair number as "position" and 10 as "pos", and saves the same
            // number as "lang".
            assertEquals(10, intent.getIntExtra("pos", 0));
            assertEquals(i + 1, prefs().getInt(home, "lang"));
            assertEquals(languages[i], prefs().getString(home, "my_language"));
            // Opening Activitylearn with the captured intent checks the title each pair gets.
            Activitylearn learn = open(Activitylearn.class, intent);
            assertEquals(titles[i], text(learn, R.id.tile));
        }
        // The fourth tile opens the favourites chooser.
        click(home.findViewById(R.id.RelativeLayout4));
        started(home, bookmarcommon.class);
    }

    @Test
    public void learnTilesOpenAlphabetWordsAndSentences() {
        first_screen home = home();
        click(home.findViewById(R.id.RelativeLayout2));
        Activitylearn learn = follow(home, Activitylearn.class);
        // The English-Hindi pair labels the tiles in English.
        assertEquals("WORDS", text(learn, R.id.words));
        click(learn.findViewById(R.id.Layout1));
        started(learn, Tab.class);
        click(learn.findViewById(R.id.Layout2));
        started(learn, MainActivity.class);
        click(learn.findViewById(R.id.Layout3));
        started(learn, sentenceactivity.class);
    }

    @Test
    public void drawerItemsOpenTheirScreens() {
        first_screen home = home();
        drawer(home, R.id.nav_bookmarkmenu);
        started(home, bookmarcommon.class);
        drawer(home, R.id.noti_cation);
        started(home, Noti_Fragment.class);
        drawer(home, R.id.nav_slideshow);
        // nav_slideshow starts a plain ACTION_VIEW intent.
        assertEquals(Intent.ACTION_VIEW, shadowOf(home).getNextStartedActivity().getAction());
        drawer(home, R.id.nav_manage);
        Intent rate = shadowOf(home).getNextStartedActivity();
        // Online, rating opens the store web page for this package, while the back-press rating
        // below uses the market: scheme.
        assertEquals("https://play.google.com/store/apps/details?id=" + home.getPackageName(), rate.getDataString());
        drawer(home, R.id.nav_share);
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Share goes through a chooser, and the text to share sits in the wrapped intent.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("Hindi learning app"));
        drawer(home, R.id.nav_policy);
        started(home, Main_policy.class);
    }

    @Test
    public void drawerRateAndPolicyOnlyToastWithoutANetwork() {
        first_screen home = home();
        offline(home);
        drawer(home, R.id.nav_manage);
        // Offline, rate and policy each toast their own text, and neither starts anything.
        assertEquals("Network is not available", ShadowToast.getTextOfLatestToast());
        drawer(home, R.id.nav_policy);
        assertEquals("Please Connect Your Internet Connection", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void blankFeedbackOnlyToastsAndTheDialogStays() {
        first_screen home = home();
        drawer(home, R.id.nav_fb);
        Dialog feedback = ShadowDialog.getLatestDialog();
        ((EditText) feedback.findViewById(R.id.edit_mobile)).setText("   ");
        // Spaces alone count as blank: there is only a toast, and the dialog stays open.
        click(feedback.findViewById(R.id.btnSend));
        assertEquals("Please type your feedback or suggestion,Thankyou", ShadowToast.getTextOfLatestToast());
        assertTrue(feedback.isShowing());
    }

    @Test
    public void firstBackOnlyWarnsAndTheSecondAsksForARating() {
        first_screen home = home();
        home.onBackPressed();
        // The first back press only warns, and the activity keeps running.
        assertEquals("press one more time to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        home.onBackPressed();
        Dialog rate = ShadowDialog.getLatestDialog();
        click(rate.findViewById(R.id.button2));
        // button2 on the first rating dialog stores ratecheckval 1 and opens a second dialog whose
        // button2 reads RATE.
        assertEquals(1, prefs().getInt(home, "ratecheckval"));
        Dialog store = ShadowDialog.getLatestDialog();
        assertEquals("RATE", text(store.findViewById(R.id.FrameLayout1), R.id.button2));
        click(store.findViewById(R.id.button2));
        assertEquals("market://details?id=" + home.getPackageName(), shadowOf(home).getNextStartedActivity().getDataString());
        // Opening the store leaves the home screen running.
        assertFalse(home.isFinishing());

        first_screen again = home();
        again.onBackPressed();
        again.onBackPressed();
        // With ratecheckval already 1, two presses finish the activity with no dialog.
        assertTrue("leaves at once once rated", again.isFinishing());
    }

    @Test
    public void declinedRatingOpensFeedbackAndClosingWithoutAChoiceLeaves() {
        first_screen home = home();
        home.onBackPressed();
        home.onBackPressed();
        // button1 declines the rating and opens the feedback dialog.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.button1));
        Dialog feedback = ShadowDialog.getLatestDialog();
        assertTrue(feedback.findViewById(R.id.btnSend) != null && feedback.isShowing());

        first_screen other = home();
        // Reset to 0 so the rating prompt appears again for this screen.
        prefs().putInt(other, "ratecheckval", 0);
        other.onBackPressed();
        other.onBackPressed();
        // Tapping the dialog's outer frame, not a button, finishes the activity.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.FrameLayout1));
        assertTrue(other.isFinishing());
    }

    private static void drawer(first_screen home, int item) {
        NavigationView nav = (NavigationView) home.findViewById(R.id.nav_view);
        // Runs the menu item as a drawer tap would, then lets queued work finish.
        nav.getMenu().performIdentifierAction(item, 0);
        idle();
    }

    private static void offline(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is what Utils.isNetworkAvailable reads as offline.
        shadowOf(manager).setActiveNetworkInfo(null);
    }
}
