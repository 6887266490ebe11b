/*
 * Drives MainActivity's clock screen under Robolectric: each test clicks bound views or edits
 * fields, advances the main looper with TestApp.idle, and then checks texts, visibility, colors,
 * margins or activity fields. Clock texts are checked with TestApp.assertShows, which allows two
 * seconds of slack because real time keeps passing while the looper is idled. The count-down test
 * changes both the java.util and the ICU default time zones and restores them in a finally block,
 * so later tests keep the original zone.
 */
package com.nortafen.timer;

import static com.nortafen.timer.TestApp.assertShows;
import static com.nortafen.timer.TestApp.idle;
import static com.nortafen.timer.TestApp.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.nortafen.timer.activity.MainActivity;
import com.nortafen.timer.activity.SettingsActivity;

import java.time.Instant;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * Thirty minutes in milliseconds, 30 × 60 × 1000; the count-down runs to the next multiple of
     * it since the epoch.
     */
    private static final long HALF_HOUR = 1800000;

    @Test
    public void clockMoves() {
        MainActivity activity = start();
        // Joins the seconds text and the millisecond text, so a change in either counts as the
        // clock moving after 1.2 seconds of looper time.
        String before = activity.binding.tt.getText() + "." + activity.binding.tti.getText();
        idle(1200);
        assertNotEquals(before, activity.binding.tt.getText() + "." + activity.binding.tti.getText());
    }

    @Test
    public void offsetCalibration() {
        MainActivity activity = start();
        EditText field = activity.binding.adjustContent;
        // Each step moves the offset by 100: minus, minus, plus gives -200 + 100 = -100.
        activity.binding.adjustMinus.performClick();
        activity.binding.adjustMinus.performClick();
        activity.binding.adjustPlus.performClick();
        assertEquals("-100", field.getText().toString());
        assertEquals(-100, activity.adjustValue);

        field.requestFocus();
        // Surrounding spaces are accepted, giving 7200000 ms (two hours), and the Done action also
        // takes focus away from the field.
        field.setText(" 7200000 ");
        field.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals(7200000, activity.adjustValue);
        assertFalse(field.hasFocus());
        idle(300);
        // After 300 ms of looper time, the clock shows local time plus the two-hour offset.
        assertShows(LocalTime.now().plusHours(2), activity.binding.tt);

        field.setText("two hours");
        // Text that is not a number keeps the last offset, while onEditorAction still reports the
        // action as handled.
        assertTrue(activity.onEditorAction(field, EditorInfo.IME_ACTION_DONE, null));
        assertEquals(7200000, activity.adjustValue);
    }

    @Test
    public void advanceCalibration() {
        MainActivity activity = start();
        EditText field = activity.binding.adjustContentAdvance;
        activity.binding.remindersContent.performClick();
        // Plus comes first here: plus, plus, minus gives 100, the same step of 100 as the offset.
        activity.binding.adjustPlusAdvance.performClick();
        activity.binding.adjustPlusAdvance.performClick();
        activity.binding.adjustMinusAdvance.performClick();
        assertEquals("100", field.getText().toString());

        field.requestFocus();
        field.setText("-500");
        field.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals(-500, activity.adjustAdvanceValue);
        assertFalse(field.hasFocus());

        field.setText("");
        // An empty field is treated like bad text: the action returns true and -500 stays.
        assertTrue(activity.onEditorAction(field, EditorInfo.IME_ACTION_DONE, null));
        assertEquals(-500, activity.adjustAdvanceValue);
    }

    @Test
    public void countDownToHalfHour() {
        // A zone other than UTC, so that the clock's zone after the count-down is seen.
        TimeZone zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
        android.icu.util.TimeZone.setDefault(android.icu.util.TimeZone.getTimeZone("Asia/Kolkata"));
        try {
            countDown(start());
        } finally {
            TimeZone.setDefault(zone);
            // The ICU default is restored from the saved zone's id, because the saved object is a
            // java.util.TimeZone.
            android.icu.util.TimeZone.setDefault(android.icu.util.TimeZone.getTimeZone(zone.getID()));
        }
    }

    private static void countDown(MainActivity activity) {
        // With a one-minute advance, the next-time label should show the half-hour mark less 60000
        // ms.
        activity.adjustAdvanceValue = 60000;
        activity.binding.countDownContent.performClick();
        idle(300);
        assertEquals(View.VISIBLE, activity.binding.nextTime.getVisibility());
        long now = System.currentTimeMillis();
        // Next half-hour boundary: if now is 10 min 30 s past a boundary, mark is 19 min 30 s
        // ahead and tt shows 00:19:30; exactly on a boundary, mark is a full 30 minutes ahead.
        long mark = now - now % HALF_HOUR + HALF_HOUR;
        assertShows(LocalTime.ofSecondOfDay((mark - now) / 1000), activity.binding.tt);
        // The expected label uses the default zone, which is the non-UTC zone set above, so a
        // display in the wrong zone would fail.
        assertShows(LocalTime.ofInstant(Instant.ofEpochMilli(mark - 60000), ZoneId.systemDefault()),
                activity.binding.nextTime);

        // A second click ends the count-down: the label hides and tt shows the current time again.
        activity.binding.countDownContent.performClick();
        idle(300);
        assertEquals(View.GONE, activity.binding.nextTime.getVisibility());
        assertShows(LocalTime.now(), activity.binding.tt);
    }

    @Test
    public void displayMillisSwitch() {
        MainActivity activity = start();
        // The first click turns milliseconds off, hiding both the millis group and tti; the second
        // click shows tti again.
        activity.binding.displayMillisContent.performClick();
        assertEquals(View.GONE, activity.binding.millisGroup.getVisibility());
        assertEquals(View.GONE, activity.binding.tti.getVisibility());
        activity.binding.displayMillisContent.performClick();
        assertEquals(View.VISIBLE, activity.binding.tti.getVisibility());
    }

    @Test
    public void millisColorSwitch() {
        MainActivity activity = start();
        // Each click toggles the millisecond text, first to red and then back to white.
        activity.binding.millisColorContent.performClick();
        assertEquals(activity.getColor(R.color.red), activity.binding.tti.getCurrentTextColor());
        activity.binding.millisColorContent.performClick();
        assertEquals(activity.getColor(R.color.white), activity.binding.tti.getCurrentTextColor());
    }

    @Test
    public void statusBarInsetSetsHeaderMargin() {
        MainActivity activity = start();
        WindowInsetsCompat insets = new WindowInsetsCompat.Builder()
                .setInsets(WindowInsetsCompat.Type.statusBars(), Insets.of(0, 63, 0, 0)).build();
        ViewCompat.dispatchApplyWindowInsets(activity.getWindow().getDecorView(), insets);
        assertEquals(63, ((ViewGroup.MarginLayoutParams) activity.binding.settings.getLayoutParams()).topMargin);
    }

    @Test
    public void settingsIconOpensSettings() {
        MainActivity activity = start();
        activity.binding.settings.performClick();
        // Builds the activity from the intent that the click actually started, so the settings
        // screen is made exactly as requested.
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        ViewGroup content = settings.findViewById(android.R.id.content);
        assertEquals("Settings", ((TextView) content.getChildAt(0)).getText().toString());
    }
}
