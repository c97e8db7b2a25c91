/*
 * Sends the device's registration id and app details to a remote server and records the reply
 * through SharedPreference. gcmpost sends regId with the version and screen metrics; gcmupdate
 * sends regId with the version and Utils.android_id. Both post a JSON object through
 * HttpHandler.makeServiceCall, parse the reply as a JSON array and, if that succeeds, store the
 * installed version code under "fcm_update". Parse failures are only printed.
 */
package brinoria.english.tamil.hindi.learning.practice;

import android.content.Context;
import android.net.ParseException;
import android.os.Build;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ServerUtilities {

    /**
     * Both methods share these fields, and each call overwrites them, so only the latest reply is
     * kept.
     */
    private static String result;
    private static JSONArray jArray;

    public static void gcmpost(String regId, String gmail, String vname, int vcode, Context context) {

        SharedPreference sharedPreference = new SharedPreference();
        HttpHandler sh1 = new HttpHandler();
        JSONObject jObject1 = new JSONObject();

        // A JSONException here is only printed, and the request still goes out with the fields
        // added so far.
        try {
            jObject1.put("email", gmail);
            jObject1.put("regId", regId);
            jObject1.put("vname", vname);
            // vcode is sent as a string; for example, 42 becomes "42".
            jObject1.put("vcode", "" + vcode);
            jObject1.put("andver", Build.VERSION.RELEASE);
            jObject1.put("sw", context.getResources().getString(R.string.screen_identification));
            // The screen metrics are read from preferences, so a key that was never stored sends
            // getString's default.
            jObject1.put("asw", sharedPreference.getString(context, "smallestWidth"));
            jObject1.put("w", sharedPreference.getString(context, "widthPixels"));
            jObject1.put("h", sharedPreference.getString(context, "heightPixels"));
            jObject1.put("d", sharedPreference.getString(context, "density"));
            System.out.println("regId1 : " + regId);

        } catch (JSONException e) {
            e.printStackTrace();
        }


        result = sh1.makeServiceCall("https://www.learnapp.example/appgcm/gcmlearnhindi/register.php", jObject1);
        System.out.println("response : " + result);

        try {
            System.out.println("ERROR----" + result);

            // A null reply leaves every preference unchanged.
            if (result == null) {
                System.out.println("ERROR----" + result + "1");

            } else {
                System.out.println("ERROR----" + result + "2");
                // A reply that is not a JSON array, or an element without an integer isvalid,
                // throws JSONException and ends in the "3" branch; values written for earlier
                // elements stay.
                jArray = new JSONArray(result);
                System.out.println("result---/" + result);

                // Each element overwrites isvalid, so with several elements the last one wins. An
                // empty array writes nothing.
                for (int i = 0; i < jArray.length(); i++) {
                    JSONObject jsonObject = jArray.getJSONObject(i);
                    sharedPreference.putInt(context, "isvalid", jsonObject.getInt("isvalid"));

                    sharedPreference.putInt(context, "vcode", Utils.versioncode_get(context));
                    sharedPreference.putInt(context, "fcm_update", Utils.versioncode_get(context));
                }
            }
        } catch (JSONException e) {

            System.out.println("ERROR----" + result + "3");
        } catch (ParseException e) {

            // This is android.net.ParseException, an unchecked exception.
            System.out.println("ERROR----" + result + "4");
        }
    }


    public static void gcmupdate(Context context, String vname, int vcode, String regId) {

        SharedPreference sharedPreference = new SharedPreference();
        HttpHandler sh1 = new HttpHandler();
        JSONObject jObject1 = new JSONObject();

        try {
            jObject1.put("vname", vname);
            jObject1.put("vcode", Integer.toString(vcode));
            jObject1.put("email", "" + Utils.android_id(context));
            // The key here is regid in lower case, whereas gcmpost sends regId.
            jObject1.put("regid", regId);

        } catch (JSONException e) {
            e.printStackTrace();
        }


        result = sh1.makeServiceCall("https://learnapp.example/appgcm/gcmlearnhindi/update.php", jObject1);
        System.out.println("response : " + result);

        try {
            System.out.println("ERROR----" + result);

            if (result == null) {
                System.out.println("ERROR----" + result + "1");

            } else {
                System.out.println("ERROR----" + result + "2");
                jArray = new JSONArray(result);
                System.out.println("result---/" + result);

                // Only the array's length matters: fcm_update is written once for each element, so
                // an empty array leaves it untouched.
                for (int i = 0; i < jArray.length(); i++) {
                    JSONObject jsonObject = jArray.getJSONObject(i);

                    sharedPreference.putInt(context, "fcm_update", Utils.versioncode_get(context));
                }
            }

        } catch (JSONException e) {

            System.out.println("ERROR----" + result + "3");
        } catch (ParseException e) {

            System.out.println("ERROR----" + result + "4");
        }
    }
}
