/*
 * Drives the app's push and notification path under Robolectric. Each push is handed straight to
 * PushService, and the tests then read back the noti_cal table in myDB and the notifications the
 * shadow NotificationManager holds. Later tests open the screens that a tray tap or the
 * notification list leads to, and check which row gets its isclose flag set. The registration and
 * feedback tests start a local AppServer that records device rows and posted forms. The field
 * holding the server lets the @After method stop it even when an assertion fails partway through.
 */
package brinoria.english.tamil.hindi.learning.practice;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.provider.Settings;
import android.widget.EditText;
import android.widget.ListView;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.RemoteMessage;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URLDecoder;
import java.util.List;
import java.util.Map;

import appserver.AppServer;

import static brinoria.english.tamil.hindi.learning.practice.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {

    /**
     * Set only by server(), so it stays null in tests that never start one; stopServer relies on
     * that.
     */
    AppServer server;

    /**
     * Starts a fresh AppServer on each call and keeps it in the field so that stopServer can shut
     * it down after the test.
     */
    AppServer server() throws Exception {
        server = new AppServer();
        server.start();
        return server;
    }

    @After
    public void stopServer() {
        // Tests that start no server leave the field null, so stop is skipped for them.
        if (server != null) {
            server.stop();
        }
    }

    /** Plays the push server: hands the message to the app's push service. */
    static int push(String title, String message, String type, String ntype) {
        // setupService creates the service and runs its onCreate, as the system would before it
        // delivers a message.
        PushService service = Robolectric.setupService(PushService.class);
        // Every push carries the same empty bm and the same url; only title, message, type and
        // ntype change between calls.
        service.onMessageReceived(new RemoteMessage.Builder("app").addData("title", title).addData("message", message)
                .addData("type", type).addData("bm", "").addData("ntype", ntype).addData("url", "https://www.learnapp.example/news").build());
        // The newest row is taken as max(id). With two pushes in a row, the second call returns
        // the larger id, which the tests use to tell the rows apart.
        Cursor c = app().openOrCreateDatabase("myDB", Context.MODE_PRIVATE, null)
                .rawQuery("select max(id) from noti_cal", null);
        c.moveToFirst();
        return c.getInt(0);
    }

    /**
     * Reads the isclose flag of one noti_cal row; the tests treat 0 as not yet opened and 1 as
     * opened.
     */
    static int isclose(int id) {
        Cursor c = app().openOrCreateDatabase("myDB", Context.MODE_PRIVATE, null)
                .rawQuery("select isclose from noti_cal where id=?", new String[]{"" + id});
        c.moveToFirst();
        return c.getInt(0);
    }

    /**
     * The tests index into this list, so they rely on its order following the order of the pushes.
     */
    static List<Notification> notifications() {
        return shadowOf((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    @Test
    public void pushKeepsTheTokenStoresTheMessageAndItsNotificationOpensShownMsg() {
        // The topics set lives on a shared instance, so it is emptied first; otherwise a
        // subscription left from an earlier test could satisfy the global check.
        FirebaseMessaging.getInstance().topics.clear();
        home();
        // A new token arrives through onNewToken, and idle lets posted work finish before the
        // saved token is read.
        Robolectric.setupService(PushService.class).onNewToken("token-1");
        idle();
        assertEquals("token-1", prefs().getString(app(), "token"));
        assertTrue(FirebaseMessaging.getInstance().topics.contains("global"));

        // A push with ntype normal must create a row with isclose 0 and a notification whose
        // content intent targets Shown_msg.
        int id = push("Word of the day", "Dog is कुत्ता", "daily", "normal");
        assertEquals(0, isclose(id));
        Notification shown = notifications().get(0);
        assertEquals("Word of the day", shown.extras.getString(Notification.EXTRA_TITLE));
        // getSavedIntent unwraps the PendingIntent so that the same intent can be replayed to open
        // the screen.
        Intent open = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(Shown_msg.class.getName(), open.getComponent().getClassName());

        Shown_msg msg = open(Shown_msg.class, open);
        assertEquals("Word of the day", text(msg, R.id.textView1));
        assertEquals("Dog is कुत्ता", text(msg, R.id.textView2));
        // button1 and back both lead to first_screen; the screen is opened twice from one intent
        // so each path runs on a fresh activity.
        click(msg.findViewById(R.id.button1));
        started(msg, first_screen.class);
        assertTrue(msg.isFinishing());
        Shown_msg again = open(Shown_msg.class, open);
        again.onBackPressed();
        started(again, first_screen.class);
    }

    @Test
    public void ntypePicksTheKindOfNotification() {
        home();
        // Each ntype selects a different notification. bm gives one titled Hindi Learning instead
        // of the pushed title, url keeps the title with empty text, and custom uses the
        // notification_shown_st layout as its content view.
        push("A", "a", "x", "bm");
        push("B", "b", "x", "url");
        push("C", "c", "x", "custom");
        List<Notification> all = notifications();
        assertEquals(3, all.size());
        assertEquals("Hindi Learning", all.get(0).extras.getString(Notification.EXTRA_TITLE));
        assertEquals("B", all.get(1).extras.getString(Notification.EXTRA_TITLE));
        assertEquals("", all.get(1).extras.getString(Notification.EXTRA_TEXT));
        assertEquals(R.layout.notification_shown_st, all.get(2).contentView.getLayoutId());
    }

    @Test
    public void openedFromTheTrayTheRowIsClosedAndTypeStOpensItsScreen() {
        home();
        // Two rows are pushed so the test can show that opening one leaves the other's isclose at
        // 0.
        int st = push("Lesson", "Practise the vowels", "st", "normal");
        int other = push("News", "A new category", "news", "normal");

        // The intent imitates a tray tap. first_screen gets the pushed extras, marks the row
        // carrying them as closed, stores its id in Noti_id with Noti_add set to 1, and starts
        // ST_Activity for type st.
        first_screen fromTray = open(first_screen.class, new Intent(app(), first_screen.class)
                .putExtra("title", "Lesson").putExtra("message", "Practise the vowels").putExtra("type", "st"));
        assertEquals(1, isclose(st));
        assertEquals(0, isclose(other));
        assertEquals(st, prefs().getInt(app(), "Noti_id"));
        assertEquals(1, prefs().getInt(app(), "Noti_add"));
        ST_Activity screen = follow(fromTray, ST_Activity.class);
        assertEquals("Lesson", text(screen, R.id.textView1));
        assertEquals("Practise the vowels", text(screen, R.id.textView2));

        // A second tray open with type news closes the other row as well; only its isclose flag is
        // checked.
        open(first_screen.class, new Intent(app(), first_screen.class)
                .putExtra("title", "News").putExtra("message", "A new category").putExtra("type", "news"));
        assertEquals(1, isclose(other));
    }

    @Test
    public void notificationListIsNewestFirstAndATapMarksItReadAndShowsIt() {
        home();
        int older = push("First", "one", "x", "normal");
        int newer = push("Second", "two", "x", "normal");
        Noti_Fragment list = open(Noti_Fragment.class, new Intent());
        ListView rows = (ListView) list.findViewById(R.id.noti_list);
        assertEquals(2, rows.getCount());
        // Row 0 holds Second, the later push, so the list runs newest first.
        assertEquals("Second", text(row(rows, 0), android.R.id.text1));
        // Tapping a row sets isclose only on that row and starts Shown_msg with the row's title
        // and message as extras.
        clickItem(rows, 0);
        assertEquals(1, isclose(newer));
        assertEquals(0, isclose(older));
        Intent shown = started(list, Shown_msg.class);
        assertEquals("Second", shown.getStringExtra("title"));
        assertEquals("two", shown.getStringExtra("message"));
    }

    @Test
    public void startWithATokenRegistersTheDeviceAndLaterUpdatesIt() throws Exception {
        AppServer server = server();
        // The ANDROID_ID set here becomes the key under which the server stores the device.
        Settings.Secure.putString(app().getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
        // A stored token lets home() begin registration. waitFor keeps idling and sleeping because
        // the request completes later, not inside home().
        prefs().putString(app(), "token", "token-1");
        home();
        waitFor("registration", () -> prefs().getInt(app(), "isvalid") == 1);
        JSONObject device = server.devices.get("device-1");
        // The stored regId is compared with FirebaseInstanceId's token rather than with token-1,
        // and vcode arrives as the string 1.
        assertEquals(FirebaseInstanceId.getInstance().getToken(), device.getString("regId"));
        assertEquals("1", device.getString("vcode"));
        waitFor("fcm_update", () -> prefs().getInt(app(), "fcm_update") == 1);

        // Changing regId on the server and clearing fcm_update makes the next home() send an
        // update, which must put the current token back.
        device.put("regId", "old");
        prefs().putInt(app(), "fcm_update", 0);
        home();
        waitFor("update", () -> FirebaseInstanceId.getInstance().getToken().equals(device.getString("regId")));
    }

    @Test
    public void registrationThatIsNotValidOrCannotReachTheServer() throws Exception {
        Settings.Secure.putString(app().getContentResolver(), Settings.Secure.ANDROID_ID, "device-2");
        // No server is running yet, so neither call reaches one, and the vcode and fcm_update
        // preferences stay at 0.
        ServerUtilities.gcmpost("token-2", "device-2", "1.0", 1, app());
        ServerUtilities.gcmupdate(app(), "1.0", 1, "token-2");
        assertEquals(0, prefs().getInt(app(), "vcode"));
        assertEquals(0, prefs().getInt(app(), "fcm_update"));

        AppServer server = server();
        // With the server up, an empty token is refused: isvalid stays 0, no device row is
        // created, and the following update does not create one either.
        ServerUtilities.gcmpost("", "device-2", "1.0", 1, app());
        assertEquals(0, prefs().getInt(app(), "isvalid"));
        assertFalse(server.devices.containsKey("device-2"));
        ServerUtilities.gcmupdate(app(), "1.0", 1, "token-2");
        assertFalse(server.devices.containsKey("device-2"));
    }

    @Test
    public void feedbackIsPostedToTheServer() throws Exception {
        AppServer server = server();
        first_screen home = home();
        ((android.support.design.widget.NavigationView) home.findViewById(R.id.nav_view)).getMenu()
                .performIdentifierAction(R.id.nav_fb, 0);
        // The feedback menu action opens a dialog; edit_mobile holds the feedback text and
        // edit_email the address.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edit_mobile)).setText("Nice app");
        ((EditText) dialog.findViewById(R.id.edit_email)).setText("me@example.org");
        // Sending shows the toast and closes the dialog at once, while the post reaches the server
        // later, hence waitFor.
        click(dialog.findViewById(R.id.btnSend));
        assertEquals("Feedback sent, Thank you", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());
        waitFor("feedback", () -> !server.feedback.isEmpty());
        Map<String, String> form = server.feedback.get(0);
        assertEquals("HINDI", form.get("type"));
        // The feedback field arrives URL-encoded, and after decoding it carries a trailing space
        // after the typed text.
        assertEquals("Nice app ", URLDecoder.decode(form.get("feedback"), "UTF-8"));
        assertEquals("me@example.org", form.get("email"));
        assertNotNull(form.get("model"));
    }
}
