/*
 * Application class that forces the AsyncTask class to load, swallowing any failure, then installs
 * MultiDex before the base Application start-up runs.
 */
package brinoria.english.tamil.hindi.learning.practice;

import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;

public class App_analytics extends MultiDexApplication {
@Override
public void onCreate() {
    try {
        Class.forName("android.os.AsyncTask");
    } catch (Throwable ignore) {
        // ignored
    }

    MultiDex.install(this);

    super.onCreate();
}

}
