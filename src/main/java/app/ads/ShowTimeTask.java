/*
 * Writes parts.get(0) into tt and parts.get(1) into tti on the main screen, and then into the
 * float's views; parts must hold at least two entries.
 */
package app.ads;

import com.nortafen.timer.activity.MainActivity;

import java.util.List;

/**
 * Shows a formatted time, "HH:mm:ss" and its tenths digit, on the main screen and on the float
 * while it shows.
 */
public final class ShowTimeTask implements Runnable {
    public final MainActivity activity;
    public final List<String> parts;

    public ShowTimeTask(MainActivity activity, List<String> parts) {
        this.activity = activity;
        this.parts = parts;
    }

    @Override
    public void run() {
        activity.binding.tt.setText(parts.get(0));
        activity.binding.tti.setText(parts.get(1));
        // floatBinding is null while no float exists, and the float's copies are then skipped.
        if (activity.floatBinding != null) {
            activity.floatBinding.tt.setText(parts.get(0));
            activity.floatBinding.tti.setText(parts.get(1));
        }
    }
}
