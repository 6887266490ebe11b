/*
 * Turns a count-down anchor and remaining mark into the end time shown on nextTime and, when a
 * float exists, into the float's progress.
 */
package app.ads;

import android.widget.ProgressBar;

import com.nortafen.timer.activity.MainActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * While counting down: nextTime shows the local time at which the count-down ends, less the
 * advance, and the float's progress fills as the mark nears.
 */
public final class UpdateOffsetTask implements Runnable {
    public final MainActivity activity;
    public final long anchorTime;
    public final long nextMark;

    public UpdateOffsetTask(MainActivity activity, long anchorTime, long nextMark) {
        this.activity = activity;
        this.anchorTime = anchorTime;
        this.nextMark = nextMark;
    }

    @Override
    public void run() {
        // In milliseconds: an anchor of 1000000, a mark of 5000 and an adjustAdvanceValue of 2000
        // give 1003000, formatted in the device's zone and locale.
        final long end = anchorTime + nextMark - activity.adjustAdvanceValue;
        activity.binding.nextTime.setText(new SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(new Date(end)));
        if (activity.floatBinding != null) {
            final ProgressBar progress = activity.floatBinding.remindProgress;
            // Progress is max minus the mark, so it rises as the mark shrinks: a max of 310000 and
            // a mark of 5000 give 305000.
            progress.setProgress((int) (progress.getMax() - nextMark));
        }
    }
}
