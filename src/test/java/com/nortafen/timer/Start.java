/*
 * Finds the launcher class from the class name in the package's launch intent, so it follows
 * whatever the manifest names rather than a fixed class. The native graphics mode is what lets
 * window.draw paint real pixels into the bitmap.
 */
package com.nortafen.timer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start on its host here, Robolectric (README): launches the manifest's launcher
 * activity, lets the clock run about a second, prints the texts the screen shows and saves a
 * picture of the window to target/start.png. Not a test: surefire runs it only by name.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Throws ClassCastException if the manifest's launcher is not an Activity, and
        // NullPointerException if the package has no launch intent.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // Ten rounds of 100 ms real sleep plus 100 ms of looper time, so system time and the
        // looper's posted callbacks both move about a second.
        for (int i = 0; i < 10; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        View window = activity.getWindow().getDecorView();
        print(window);
        // The decor view must already be laid out, because a zero width or height makes
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        // Fails if the target directory does not exist, since FileOutputStream does not create
        // directories.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved target/start.png");
    }

    private static void print(View view) {
        // Prints only shown TextViews that have text; getResourceEntryName throws for a view
        // without an id, so each printed view needs one.
        if (view instanceof TextView text && view.isShown() && text.getText().length() > 0) {
            System.out.println(view.getResources().getResourceEntryName(view.getId()) + ": " + text.getText());
        }
        // Recurses into every group, hidden ones included; the isShown check above decides what
        // gets printed.
        if (view instanceof ViewGroup group) {
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i));
            }
        }
    }
}
