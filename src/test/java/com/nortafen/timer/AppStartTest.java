package com.nortafen.timer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.nortafen.timer.activity.MainActivity;

import java.time.Duration;
import java.time.LocalTime;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void clockShowsLocalTime() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        String time = activity.binding.tt.getText().toString();
        assertTrue(time, time.matches("\\d\\d:\\d\\d:\\d\\d"));
        long late = Duration.between(LocalTime.parse(time), LocalTime.now()).abs().getSeconds();
        assertTrue(time, late <= 2 || late >= 86398);
        assertEquals(1, activity.binding.tti.getText().length());
    }
}
