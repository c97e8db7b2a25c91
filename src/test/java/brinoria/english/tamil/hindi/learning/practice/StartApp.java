/*
 * Builds the launcher activity named by the package's launch intent, lays it out at a fixed 480 by
 * 800 and saves it as a PNG. It asserts nothing, so it fails only if startup, drawing or the file
 * write throws.
 */
package brinoria.english.tamil.hindi.learning.practice;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;
import static android.os.Looper.getMainLooper;

/**
 * The app's start: runs the launcher activity that the manifest names, under App_analytics, in
 * Robolectric, and writes a picture of what it shows to target/home.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The class comes from the launch intent rather than a fixed name, so the test follows
        // whichever activity the manifest marks as launcher.
        String launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
                .getComponent().getClassName();
        Activity activity = Robolectric.buildActivity(
                Class.forName(launcher).asSubclass(Activity.class)).setup().visible().get();
        shadowOf(getMainLooper()).idle();
        View screen = activity.getWindow().getDecorView();
        // EXACTLY specs force 480 by 800 whatever screen is emulated, so the layout matches the
        // bitmap's size.
        screen.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 480, 800);
        Bitmap picture = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        // The relative path resolves against the test run's working directory, and the target
        // directory must already exist for the stream to open.
        File out = new File("target/home.png");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            // PNG is lossless, so the quality value 100 has no effect on the output.
            picture.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("The home screen is in " + out.getAbsolutePath());
    }
}
