package o0;

import android.view.Window;

import f4.e_2;

import h.q0_2;

/**
 * The insets controller on API 30 and above.
 */
public final class f2_2 extends e_2 {
    public f2_2(Window window, q0_2 keyboardView) {
        super(window, keyboardView);
    }
}
