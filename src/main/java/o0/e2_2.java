package o0;

import android.view.Window;

import f4.e_2;

import h.q0_2;

/**
 * The insets controller below API 30.
 */
public final class e2_2 extends e_2 {
    public e2_2(Window window, q0_2 keyboardView) {
        super(window, keyboardView);
    }
}
