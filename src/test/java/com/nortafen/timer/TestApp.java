/*
 * Shared by the screen tests: start builds MainActivity through its full lifecycle setup and then
 * runs 100 ms of looper time, so work posted during setup has run before a test reads the screen.
 */
package com.nortafen.timer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.nortafen.timer.activity.MainActivity;

import java.time.Duration;
import java.time.LocalTime;

import org.robolectric.Robolectric;

/** Starts the app as its launcher does, runs its main looper and reads its clock. */
final class TestApp {
    static MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(100);
        return activity;
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The view shows HH:mm:ss within two seconds of the expected time. */
    static void assertShows(LocalTime expected, TextView view) {
        String shown = view.getText().toString();
        assertTrue(shown, shown.matches("\\d\\d:\\d\\d:\\d\\d"));
        long apart = Duration.between(expected, LocalTime.parse(shown)).abs().getSeconds();
        // apart wraps past midnight: 23:59:59 against 00:00:01 gives 86398 seconds, which counts
        // as two seconds apart.
        assertTrue(shown + " is not " + expected, apart <= 2 || apart >= 86398);
    }
}
