/*
 * Wraps one app-private SharedPreferences file, named by PREFS_NAME, with typed get, put and
 * remove calls that each take a Context. Every call reopens the file, and each write commits
 * before returning, so the next get from any instance sees the value that was put.
 */
package brinoria.english.tamil.hindi.learning.practice;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreference {
    /**
     * Every method opens the file by this name, so changing it points all of them at a separate
     * file and leaves earlier values behind.
     */
    public static final String PREFS_NAME = "";
    /**
     * These hold whatever the last call opened; no method reads their earlier values.
     */
    SharedPreferences prefrence;
    SharedPreferences.Editor editor;

    public void putString(Context context, String key, String value) {
        prefrence = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        editor = prefrence.edit();
        editor.putString(key, value);
        // commit writes to disk before returning, and its boolean result is ignored.
        editor.commit();
    }

    public String getString(Context context, String key) {
        prefrence = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return prefrence.getString(key, "");
    }

    /**
     * removeString, removeInt and removeBoolean behave the same way: each removes key whatever
     * type of value it holds.
     */
    public void removeString(Context context, String key) {

        prefrence = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        editor = prefrence.edit();
        editor.remove(key);
        editor.commit();
    }


    public void putInt(Context context, String key, int value) {
        prefrence = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        editor = prefrence.edit();
        editor.putInt(key, value);
        editor.commit();
    }

    /**
     * A missing key returns 0. A key stored as another type, such as a String, makes getInt throw
     * ClassCastException.
     */
    public int getInt(Context context, String key) {
        prefrence = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return prefrence.getInt(key, 0);
    }

    public void removeInt(Context context, String key) {

        prefrence = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        editor = prefrence.edit();
        editor.remove(key);
        editor.commit();
    }


    public void putBoolean(Context context, String key, Boolean value) {
        prefrence = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        editor = prefrence.edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    public Boolean getBoolean(Context context, String key) {
        prefrence = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // A missing key returns false.
        return prefrence.getBoolean(key, false);
    }

    public void removeBoolean(Context context, String key) {

        prefrence = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        editor = prefrence.edit();
        editor.remove(key);
        editor.commit();
    }



    /**
     * Removes every key in this file, including keys this class did not write.
     */
    public void clearSharedPreference(Context context) {

        prefrence = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        editor = prefrence.edit();
        editor.clear();
        editor.commit();
    }
}
