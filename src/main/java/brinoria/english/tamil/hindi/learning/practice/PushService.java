package brinoria.english.tamil.hindi.learning.practice;

import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.support.v4.content.LocalBroadcastManager;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

/**
 * Receives the app's push messages: keeps the token for registration and announces it with
 * "registrationComplete", stores each message in myDB's noti_cal and shows it as a notification
 * that opens Shown_msg.
 */
public class PushService extends FirebaseMessagingService {

    @Override
    public void onNewToken(String token) {
        // The broadcast lets a screen that waits for the token go on once it is stored.
        new SharedPreference().putString(this, "token", token);
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("registrationComplete"));
    }

    /**
     * The data keys are noti_cal's columns and img. ntype picks the kind of notification, and a
     * message without img shows as big text.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Map<String, String> data = remoteMessage.getData();
        // value() turns missing keys into "", so the length and equals calls below never see null.
        String title = value(data, "title");
        String message = value(data, "message");
        String ntype = value(data, "ntype");
        String url = value(data, "url");
        String img = value(data, "img");

        Date now = new Date();
        ContentValues row = new ContentValues();
        row.put("title", title);
        row.put("message", message);
        // Locale.US keeps the digits and the AM/PM marker the same whatever the device locale.
        row.put("date", new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(now));
        row.put("time", new SimpleDateFormat("hh:mm a", Locale.US).format(now));
        row.put("isclose", 0);
        row.put("type", value(data, "type"));
        row.put("bm", value(data, "bm"));
        row.put("ntype", ntype);
        row.put("url", url);
        SQLiteDatabase mydb = openOrCreateDatabase("myDB", MODE_PRIVATE, null);
        // The new row id doubles as the notification id, so each message gets its own
        // notification. insert returns -1 when the row cannot be stored.
        int id = (int) mydb.insert("noti_cal", null, row);

        // "bt" means big text when no image came, and "bi" means big image otherwise.
        String style = img.length() == 0 ? "bt" : "bi";
        NotificationHelper helper = new NotificationHelper(this);
        // Any other ntype, including a missing one (""), falls through to the normal notification.
        if (ntype.equals("bm")) {
            helper.Notification_bm(id, title, message, img, style, title, 0, Shown_msg.class);
        } else if (ntype.equals("url")) {
            // Only the url kind passes the url in the slot where the other kinds pass the title.
            helper.Notification1(id, title, message, img, style, url, 0, Shown_msg.class);
        } else if (ntype.equals("custom")) {
            helper.Notification_custom(id, title, message, img, style, title, 0, Shown_msg.class);
        } else {
            helper.Notification_normal(id, title, message, img, style, title, 0, Shown_msg.class);
        }
    }

    private static String value(Map<String, String> data, String key) {
        String value = data.get(key);
        return value == null ? "" : value;
    }
}
