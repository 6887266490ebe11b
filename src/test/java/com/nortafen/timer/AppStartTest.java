/*
 * Starts the main activity and, after TestApp.idle(300), checks that tt shows the current local
 * time and that tti holds exactly one digit.
 */
package com.nortafen.timer;

import static org.junit.Assert.assertTrue;

import com.nortafen.timer.activity.MainActivity;

import java.time.LocalTime;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void clockShowsLocalTime() {
        MainActivity activity = TestApp.start();
        TestApp.idle(300);
        TestApp.assertShows(LocalTime.now(), activity.binding.tt);
        assertTrue(activity.binding.tti.getText().toString().matches("\\d"));
    }
}
