package h;

import android.view.View;

/**
 * Holds the view through which the soft keyboard is controlled.
 */
public final class q0_2 {
    public final View a;

    public q0_2(View view) {
        this.a = view;
    }
}
