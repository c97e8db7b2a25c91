/*
 * Static helpers with no shared state except mProgress: a connectivity check, short toasts, this
 * package's version code and name, device identity strings, and a progress dialog factory.
 */
package brinoria.english.tamil.hindi.learning.practice;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.view.Gravity;
import android.widget.Toast;

/**
 * Small helpers shared by the screens: network state, toasts, version and device details, and
 * the one progress dialog that web pages show while they load.
 */
public class Utils {

    /**
     * The dialog last made by mProgress(...), kept so it can be dismissed later.
     */
    public static ProgressDialog mProgress;

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // Null info, which is what the tests' offline helper sets, and a network that is present
        // but not connected both give false.
        return info != null && info.isConnected();
    }

    public static void toast_normal(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void toast_center(Context context, String text) {
        Toast toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
        // Centred on screen, with no offset.
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public static int versioncode_get(Context context) {
        PackageInfo info = packageInfo(context);
        // Falls back to 0 when the package lookup fails; versionname_get falls back to "" the same
        // way.
        return info == null ? 0 : info.versionCode;
    }

    public static String versionname_get(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? "" : info.versionName;
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String android_id(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getDeviceName() {
        // Maker and model joined by one space.
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    public static ProgressDialog mProgress(Context context, String message, boolean cancelable) {
        // Each call replaces the shared field, so only the most recent dialog can be dismissed
        // through it. The dialog comes back unshown, and the caller must call show().
        mProgress = new ProgressDialog(context);
        mProgress.setMessage(message);
        mProgress.setCancelable(cancelable);
        return mProgress;
    }
}
