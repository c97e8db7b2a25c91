/*
 * Builds and posts the app's notifications, using the platform Notification.Builder on API 26 and
 * later and NotificationCompat.Builder below it. The constructor registers one channel on API 26+,
 * and every platform builder in the Notification_* methods posts to that channel. Each
 * Notification_* method picks a big-text or big-picture layout from its style argument, gets the
 * tap action from resultPendingIntent (or resultPendingIntent1 for a link) and posts through the
 * NotificationManager that getManager creates on first use. Remote images come from LargeIcon,
 * which reads the network synchronously, so calls that reach it must run off the main thread.
 */
package brinoria.english.tamil.hindi.learning.practice;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.TaskStackBuilder;
import android.widget.RemoteViews;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * Extends ContextWrapper so that getResources, getPackageName and getSystemService resolve against
 * the Context passed to the constructor.
 */
class NotificationHelper extends ContextWrapper {

    /**
     * The channel created in the constructor and every API 26+ builder read this one constant, so
     * they stay in step if it changes.
     */
    public static final String PRIMARY_CHANNEL = "default";
    /**
     * Stays null below API 26, where notification channels do not exist.
     */
    NotificationChannel chan1 = null;
    /**
     * The same Context as the wrapped base; the builders, TaskStackBuilder and intents are created
     * with it.
     */
    Context context;
    /**
     * Created on first use by getManager; read it only through that method, since it is null until
     * then.
     */
    private NotificationManager manager;

    public NotificationHelper(Context base) {
        super(base);
        context = base;

        // Channels exist only from API 26 (O). Creating a channel whose id already exists keeps
        // the user's settings for it, so constructing this helper again re-registers the channel
        // without resetting them.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            chan1 = new NotificationChannel(PRIMARY_CHANNEL, "Primary Channel", NotificationManager.IMPORTANCE_DEFAULT);
            chan1.setLightColor(Color.GREEN);
            chan1.setShowBadge(true);
            // VISIBILITY_PRIVATE makes a secure lock screen show a redacted version of
            // notifications on this channel.
            chan1.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
            getManager().createNotificationChannel(chan1);
        }
    }

    /**
     * When style is "bt", the expanded view is big text; any other value gives a big picture from
     * img. img_pass and sound are not read here.
     */
    public void Notification_normal(int id, String title, String message, String img, String style, String img_pass, int sound, Class activityClass) {

        // Below API 26 this sound is applied to each notification; on API 26+ the channel's sound
        // settings govern instead.
        Uri sounduri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        // API 26+ path. The two arms of the ternary differ only in setStyle, and both download img
        // for the large icon.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            // For any style other than "bt", img is fetched once here by LargeIcon and once more
            // inside bigimg1.
            Notification.Builder noti = (style.equals("bt")) ? new Notification.Builder(context, PRIMARY_CHANNEL).setContentTitle(title)
                    .setSound(sounduri).setContentText(message).setContentIntent(resultPendingIntent(title, message, id, activityClass))
                    .setSmallIcon(getSmallIcon()).setColor(Color.parseColor("#990100")).setLargeIcon(LargeIcon(img))
                    .setStyle(bigtext1(title, "Hindi Learning", message)).setAutoCancel(true) : new Notification.Builder(context, PRIMARY_CHANNEL)
                    .setContentTitle(title).setSound(sounduri).setContentText(message)
                    .setContentIntent(resultPendingIntent(title, message, id, activityClass)).setSmallIcon(getSmallIcon())
                    .setColor(Color.parseColor("#990100")).setLargeIcon(LargeIcon(img)).setStyle(bigimg1(title, "Hindi Learning", img))
                    .setAutoCancel(true);

            notify(id, noti);

        } else {

            // Below API 26 the large icon is always the bundled logo, not img; only the
            // big-picture style still downloads img.
            Notification noti;


            // style must not be null, since equals is called on it; "bt" is matched exactly and is
            // case-sensitive.
            if (style.equals("bt")) {
                // Without channels, the priority set here controls how prominently the
                // notification appears; PRIORITY_MAX is the highest level.
                noti = new NotificationCompat.Builder(context)
                        .setSound(sounduri)
                        .setSmallIcon(getSmallIcon())
                        .setColor(Color.parseColor("#990100"))
                        .setLargeIcon(getlogo1()).setAutoCancel(true)
                        .setPriority(Notification.PRIORITY_MAX)
                        .setContentIntent(resultPendingIntent(title, message, id, activityClass))
                        .setContentTitle(title)
                        .setContentText(message)
                        .setStyle(bigtext(title, "Hindi Learning", message)).build();
            } else {
                noti = new NotificationCompat.Builder(context)
                        .setSound(sounduri)
                        .setSmallIcon(getSmallIcon())
                        .setColor(Color.parseColor("#990100"))
                        .setLargeIcon(getlogo1()).setAutoCancel(true)
                        .setPriority(Notification.PRIORITY_MAX)
                        .setContentIntent(resultPendingIntent(title, message, id, activityClass))
                        .setContentTitle(title)
                        .setContentText(message)
                        .setStyle(bigimg(title, "Hindi Learning", img)).build();
            }

            notify(id, noti);
        }
    }

    /**
     * Here img_pass is both the displayed text and the first argument to resultPendingIntent, so
     * it ends up in the activity's "title" extra. The message parameter goes to the "message"
     * extra. title is not read.
     */
    public void Notification_bm(int id, String title, String message, String img, String style, String img_pass, int sound, Class activityClass) {

        Uri sounduri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            // With "bt", the title is the fixed app label and img_pass is the expanded body;
            // otherwise img_pass is the collapsed title and the picture's summary line. The
            // collapsed text is empty in both arms.
            Notification.Builder noti = (style.equals("bt")) ? new Notification.Builder(context, PRIMARY_CHANNEL)
                    .setContentTitle("Hindi Learning")
                    .setSound(sounduri).setContentText("").setContentIntent(resultPendingIntent(img_pass, message, id, activityClass))
                    .setSmallIcon(getSmallIcon()).setColor(Color.parseColor("#990100"))
                    .setLargeIcon(LargeIcon(img))
                    .setStyle(bigtext1("Hindi Learning", "Hindi Learning", img_pass)).setAutoCancel(true) : new Notification.Builder(context, PRIMARY_CHANNEL)
                    .setContentTitle(img_pass).setSound(sounduri).setContentText("")
                    .setContentIntent(resultPendingIntent(img_pass, message, id, activityClass)).setSmallIcon(getSmallIcon())
                    .setColor(Color.parseColor("#990100")).setLargeIcon(LargeIcon(img)).setStyle(bigimg1("Hindi Learning", img_pass, img))
                    .setAutoCancel(true);

            notify(id, noti);

        } else {

            Notification noti;


            // bigimg ignores its name argument, so in the big-picture arm below, img_pass shows
            // only as the collapsed title.
            if (style.equals("bt")) {
                noti = new NotificationCompat.Builder(context)
                        .setSound(sounduri)
                        .setSmallIcon(getSmallIcon())
                        .setColor(Color.parseColor("#990100"))
                        .setLargeIcon(getlogo1()).setAutoCancel(true)
                        .setPriority(Notification.PRIORITY_MAX)
                        .setContentIntent(resultPendingIntent(img_pass, message, id, activityClass))
                        .setContentTitle("Hindi Learning")
                        .setContentText("")
                        .setStyle(bigtext("Hindi Learning", "Hindi Learning", img_pass)).build();
            } else {
                noti = new NotificationCompat.Builder(context)
                        .setSound(sounduri)
                        .setSmallIcon(getSmallIcon())
                        .setColor(Color.parseColor("#990100"))
                        .setLargeIcon(getlogo1()).setAutoCancel(true)
                        .setPriority(Notification.PRIORITY_MAX)
                        .setContentIntent(resultPendingIntent(img_pass, message, id, activityClass))
                        .setContentTitle(img_pass)
                        .setContentText("")
                        .setStyle(bigimg("Hindi Learning", img_pass, img)).build();
            }

            notify(id, noti);
        }
    }

    /**
     * In the non-"bt" branch, tapping opens img_pass as a URI through ACTION_VIEW rather than the
     * activityClass activity. img_pass must therefore be a parseable URI, such as a web link.
     */
    public void Notification1(int id, String title, String message, String img, String style, String img_pass, int sound, Class activityClass) {

        Uri sounduri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            // Only the non-"bt" arm uses resultPendingIntent1. The "bt" arm opens activityClass
            // with img_pass in the title extra, and its expanded body is empty, so message reaches
            // only that extra.
            Notification.Builder noti = (style.equals("bt")) ? new Notification.Builder(context, PRIMARY_CHANNEL)
                    .setContentTitle(title)
                    .setSound(sounduri).setContentText("").setContentIntent(resultPendingIntent(img_pass, message, id, activityClass))
                    .setSmallIcon(getSmallIcon()).setColor(Color.parseColor("#990100"))
                    .setLargeIcon(LargeIcon(img))
                    .setStyle(bigtext1(title, "Hindi Learning", "")).setAutoCancel(true) : new Notification.Builder(context, PRIMARY_CHANNEL)
                    .setContentTitle(title).setSound(sounduri).setContentText("")
                    .setContentIntent(resultPendingIntent1(img_pass)).setSmallIcon(getSmallIcon())
                    .setColor(Color.parseColor("#990100")).setLargeIcon(LargeIcon(img)).setStyle(bigimg1(title, "Hindi Learning", img))
                    .setAutoCancel(true);

            notify(id, noti);

        } else {

            Notification noti;


            // Mirrors the API 26+ branch, except that the large icon is the bundled logo.
            if (style.equals("bt")) {
                noti = new NotificationCompat.Builder(context)
                        .setSound(sounduri)
                        .setSmallIcon(getSmallIcon())
                        .setColor(Color.parseColor("#990100"))
                        .setLargeIcon(getlogo1()).setAutoCancel(true)
                        .setPriority(Notification.PRIORITY_MAX)
                        .setContentIntent(resultPendingIntent(img_pass, message, id, activityClass))
                        .setContentTitle(title)
                        .setContentText("")
                        .setStyle(bigtext(title, "Hindi Learning", "")).build();
            } else {
                noti = new NotificationCompat.Builder(context)
                        .setSound(sounduri)
                        .setSmallIcon(getSmallIcon())
                        .setColor(Color.parseColor("#990100"))
                        .setLargeIcon(getlogo1()).setAutoCancel(true)
                        .setPriority(Notification.PRIORITY_MAX)
                        .setContentIntent(resultPendingIntent1(img_pass))
                        .setContentTitle(title)
                        .setContentText("")
                        .setStyle(bigimg(title, "Hindi Learning", img)).build();
            }

            notify(id, noti);
        }
    }

    /**
     * A style of "bt" gives the collapsed custom view only, and anything else adds an expanded
     * view with the downloaded image.
     */
    public void Notification_custom(int id, String title, String message, String img, String style, String img_pass, int sound, Class activityClass) {

        Uri sounduri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        // On API 26+ the sound parameter is not read here; the channel decides the sound.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            // The collapsed layout shows the logo and img_pass, and both styles use it.
            RemoteViews collapsedView = new RemoteViews(getPackageName(),
                    R.layout.notification_shown_st);

            collapsedView.setImageViewResource(R.id.image, getlogo());
            collapsedView.setTextViewText(R.id.title, img_pass);

            Notification.Builder b = null;

            if (style.equals("bt")) {
                b = new Notification.Builder(context, PRIMARY_CHANNEL).setSmallIcon(getSmallIcon()).setColor(Color.parseColor("#990100")).setCustomContentView(collapsedView);
            } else {
                // The expanded layout adds the image downloaded from img, or the logo if that
                // fails, into R.id.imgg.
                RemoteViews expandedView = new RemoteViews(getPackageName(), R.layout.notification_shown_bi);
                expandedView.setImageViewResource(R.id.image, getlogo());
                expandedView.setTextViewText(R.id.title, img_pass);
                expandedView.setImageViewBitmap(R.id.imgg, LargeIcon(img));

                b = new Notification.Builder(context, PRIMARY_CHANNEL).setSmallIcon(getSmallIcon()).setColor(Color.parseColor("#990100")).setCustomContentView(collapsedView)
                        .setCustomBigContentView(expandedView);
            }

            Notification notification = b.build();
            // OR-ing keeps the flags that build() already set and adds auto-cancel, so tapping the
            // notification removes it.
            notification.flags = notification.flags | Notification.FLAG_AUTO_CANCEL;
            // message is carried only in this intent's extra; neither custom view displays it.
            notification.contentIntent = resultPendingIntent(img_pass, message, id, activityClass);
            getManager().notify(id, notification);

        } else {

            RemoteViews collapsedView = new RemoteViews(getPackageName(),
                    R.layout.notification_shown_st);

            collapsedView.setImageViewResource(R.id.image, getlogo());
            collapsedView.setTextViewText(R.id.title, img_pass);

            NotificationCompat.Builder b = null;

            if (style.equals("bt")) {
                // setContent is the compat way to give the collapsed custom view on these
                // versions.
                b = new NotificationCompat.Builder(context).setSmallIcon(getSmallIcon()).setColor(Color.parseColor("#990100")).setContent(collapsedView);
            } else {
                RemoteViews expandedView = new RemoteViews(getPackageName(), R.layout.notification_shown_bi);
                expandedView.setImageViewResource(R.id.image, getlogo());
                expandedView.setTextViewText(R.id.title, img_pass);
                expandedView.setImageViewBitmap(R.id.imgg, LargeIcon(img));

                b = new NotificationCompat.Builder(context).setSmallIcon(getSmallIcon()).setColor(Color.parseColor("#990100")).setContent(collapsedView)
                        .setCustomBigContentView(expandedView);
            }

            Notification notification = b.build();
            notification.flags = notification.flags | Notification.FLAG_AUTO_CANCEL;

            // A sound of 0 asks for the system default through defaults; any other value, such as
            // 1, sets the default notification ringtone URI directly.
            if (sound == 0) {
                notification.defaults |= Notification.DEFAULT_SOUND;
            } else {
                notification.sound = sounduri;
            }

            notification.contentIntent = resultPendingIntent(img_pass, message, id, activityClass);
            getManager().notify(id, notification);
        }
    }

    /**
     * Builds the notification and posts it under id; posting again with an id already on screen
     * replaces that notification. The API 26+ paths use this overload.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public void notify(int id, Notification.Builder notification) {
        getManager().notify(id, notification.build());
    }

    /**
     * The pre-26 paths use this overload, since they call build() themselves.
     */
    public void notify(int id, Notification notification) {
        getManager().notify(id, notification);
    }

    /**
     * Decodes the bundled logo; pre-26 builds use it as the large icon.
     */
    private Bitmap getlogo1() {
        return BitmapFactory.decodeResource(getResources(), getlogo());
    }

    // Loads the image from the URL, falling back to the app logo when the URL is too short or fails to load
    private Bitmap LargeIcon(String url) {

        Bitmap image = BitmapFactory.decodeResource(getResources(), getlogo());

        // A length of 5 or less, such as "abc", skips the network and returns the logo. A longer
        // malformed string throws MalformedURLException, which is an IOException, so it also ends
        // with the logo. A null url throws from length().
        if (url.length() > 5) {
            try {
                URL aURL = new URL(url);
                // Blocking network read. decodeStream may return null for data that is not an
                // image, and that null is returned as is. The stream is closed once decoded.
                InputStream in = (InputStream) aURL.getContent();
                image = BitmapFactory.decodeStream(in);
                in.close();
            } catch (IOException e) {
                e.printStackTrace();
                image = BitmapFactory.decodeResource(getResources(), getlogo());
            }
        } else {
            image = BitmapFactory.decodeResource(getResources(), getlogo());
        }
        return image;
    }

    /**
     * Fetches the system service once and caches it; the constructor's channel registration makes
     * the first call.
     */
    private NotificationManager getManager() {
        if (manager == null) {
            manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return manager;
    }

    /**
     * Compat version for builds before API 26. name becomes the summary line and message the
     * expanded body.
     */
    public NotificationCompat.BigTextStyle bigtext(String title, String name, String message) {
        NotificationCompat.BigTextStyle b = new NotificationCompat.BigTextStyle();
        b.setBigContentTitle(title).setSummaryText(name).bigText(message);
        return b;
    }

    /**
     * Platform counterpart of bigtext for the API 26+ builders: title heads the expanded view,
     * name is the summary line and message is the body.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public Notification.BigTextStyle bigtext1(String title, String name, String message) {
        Notification.BigTextStyle b = new Notification.BigTextStyle();
        b.setBigContentTitle(title).setSummaryText(name).bigText(message);
        return b;
    }

    /**
     * Unlike bigimg1, this sets no summary text, so the name argument is ignored.
     */
    public NotificationCompat.BigPictureStyle bigimg(String title, String name, String img) {
        // LargeIcon downloads img every time this style is built.
        NotificationCompat.BigPictureStyle b = new NotificationCompat.BigPictureStyle();
        b.setBigContentTitle(title).bigPicture(LargeIcon(img));
        return b;
    }

    /**
     * Platform version for the API 26+ builders; name becomes the summary line under the picture,
     * which is downloaded through LargeIcon.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public Notification.BigPictureStyle bigimg1(String title, String name, String img) {
        Notification.BigPictureStyle b = new Notification.BigPictureStyle();
        b.setBigContentTitle(title).setSummaryText(name).bigPicture(LargeIcon(img));
        return b;
    }

    /**
     * addParentStack reads activityClass's manifest parent, so Back from the opened activity goes
     * to that parent instead of leaving the app.
     */
    public PendingIntent resultPendingIntent(String title, String message, int i, Class activityClass) {

        Intent resultIntent = set_intent(context, i, title, message, activityClass);
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        stackBuilder.addParentStack(activityClass);
        stackBuilder.addNextIntent(resultIntent);
        // The request code is the current time in milliseconds cast to int, keeping only the low
        // 32 bits, so each call usually gets its own PendingIntent. Two calls in the same
        // millisecond share one, and under FLAG_UPDATE_CURRENT the later extras replace the
        // earlier ones.
        PendingIntent resultPendingIntent = stackBuilder.getPendingIntent((int) System.currentTimeMillis(),
                PendingIntent.FLAG_UPDATE_CURRENT);
        return resultPendingIntent;
    }

    /**
     * Opens url in whatever app handles ACTION_VIEW for that URI. Unlike resultPendingIntent, it
     * adds no parent stack; it uses the same time-based request code.
     */
    public PendingIntent resultPendingIntent1(String url) {

        Intent resultIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        stackBuilder.addNextIntent(resultIntent);
        PendingIntent resultPendingIntent = stackBuilder.getPendingIntent((int) System.currentTimeMillis(),
                PendingIntent.FLAG_UPDATE_CURRENT);
        return resultPendingIntent;
    }

    /**
     * Shown_msg reads the "message" and "title" extras. "idd" carries the notification id, and
     * "Noti_add" is always 1.
     */
    public Intent set_intent(Context context, int id, String title, String message, Class activityClass) {
        Intent i = new Intent(context, activityClass);
        // CLEAR_TOP finishes any activities above an existing instance of activityClass, so it is
        // brought forward instead of being stacked again.
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.putExtra("message", message);
        i.putExtra("title", title);
        i.putExtra("idd", id);
        i.putExtra("Noti_add", 1);
        return i;
    }

    private int getSmallIcon() {
        return R.drawable.noti_logo;
    }

    private int getlogo() {
        return R.drawable.logo;
    }
}
