/*
 * Tests the reminder controls of MainActivity under Robolectric: the on/off switch, the interval
 * bottom sheet and the Specify dialog. openSheet clicks the interval row, idles half a second and
 * returns the sheet's RecyclerView; row casts a laid-out position's view to TintedRadioButton. The
 * activity keeps the sheet in remindDialog and reuses it, so a sheet that is closed and opened
 * again is the same object.
 */
package com.nortafen.timer;

import static com.nortafen.timer.TestApp.idle;
import static com.nortafen.timer.TestApp.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.RecyclerView;

import app.decoration.DividerDecoration;
import app.reminder.CircleRemindsSheet;
import app.reminder.SpecifyDialog;
import app.widget.TintedRadioButton;

import com.nortafen.timer.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RemindersTest {
    private static RecyclerView openSheet(MainActivity activity) {
        activity.binding.remindersCirculateContent.performClick();
        // Half a second of looper time lets the sheet show and lay out its list before any rows
        // are read.
        idle(500);
        return activity.remindDialog.binding.reminders;
    }

    private static TintedRadioButton row(RecyclerView list, int position) {
        // findViewByPosition gives null for a position that is not laid out, so a caller's
        // performClick would then throw NullPointerException.
        return (TintedRadioButton) list.getLayoutManager().findViewByPosition(position);
    }

    @Test
    public void remindersSwitch() {
        MainActivity activity = start();
        activity.binding.remindersContent.performClick();
        assertEquals(View.VISIBLE, activity.binding.gpRemind.getVisibility());
        activity.binding.remindersContent.performClick();
        assertEquals(View.GONE, activity.binding.gpRemind.getVisibility());
    }

    @Test
    public void intervalSheet() {
        MainActivity activity = start();
        RecyclerView list = openSheet(activity);
        CircleRemindsSheet sheet = activity.remindDialog;
        assertTrue(sheet.dialog.isShowing());
        assertEquals("Reminder interval", sheet.binding.title.getText().toString());
        // Five rows: four fixed intervals at positions 0 to 3 and Specify at position 4.
        assertEquals(5, list.getChildCount());
        assertEquals("Specify", row(list, 4).getText().toString());
        DividerDecoration divider = (DividerDecoration) list.getItemDecorationAt(0);
        assertEquals(activity.getColor(R.color.f4f6f7), divider.color);

        row(list, 1).performClick();
        idle(100);
        // Checking row 2 after row 1 unchecks row 1, so only one row is checked at a time, and the
        // adapter records the choice in selectedPosition.
        row(list, 2).performClick();
        idle(100);
        assertTrue(row(list, 2).isChecked());
        assertFalse(row(list, 1).isChecked());
        assertEquals(2, sheet.adapter.selectedPosition);
        // Row 2 is the 30-minute entry, and its label is copied onto the main screen's row.
        assertEquals("30 minutes", activity.binding.remindersCirculateContent.getText().toString());

        sheet.binding.close.performClick();
        idle(500);
        assertFalse(sheet.dialog.isShowing());
        // Reopening reuses the same sheet and shows its dialog again.
        openSheet(activity);
        assertSame(sheet, activity.remindDialog);
        assertTrue(sheet.dialog.isShowing());
    }

    @Test
    public void intervals() {
        MainActivity activity = start();
        // Minutes for positions 0 to 3; remindIntervalMillis is minutes × 60000, so position 2
        // gives 30 × 60000 = 1800000.
        int[] minutes = {5, 10, 30, 60};
        for (int position = 0; position < 4; position++) {
            row(openSheet(activity), position).performClick();
            assertEquals(minutes[position] * 60000, activity.remindIntervalMillis);
            assertEquals(activity.getResources().getStringArray(R.array.CircleReminds)[position],
                    activity.binding.remindersCirculateContent.getText().toString());
            // Closes the sheet and idles before the next round, so openSheet shows the dialog
            // again.
            activity.remindDialog.binding.close.performClick();
            idle(500);
        }
    }

    @Test
    public void specify() {
        MainActivity activity = start();
        row(openSheet(activity), 4).performClick();
        idle(500);
        assertEquals("Specify", activity.binding.remindersCirculateContent.getText().toString());
        // Choosing Specify shows a SpecifyDialog fragment tagged FloatSpecify, whose window spans
        // the full width and wraps its height.
        SpecifyDialog dialog = (SpecifyDialog) activity.getSupportFragmentManager().findFragmentByTag("FloatSpecify");
        assertTrue(dialog.dialog.isShowing());
        WindowManager.LayoutParams params = dialog.dialog.getWindow().getAttributes();
        assertEquals(WindowManager.LayoutParams.MATCH_PARENT, params.width);
        assertEquals(WindowManager.LayoutParams.WRAP_CONTENT, params.height);
    }
}
