package f4;

import android.view.Window;

import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import h.q0_2;

/**
 * The window insets controller: system-bar appearance and the soft keyboard.
 */
public abstract class e_2 {
    public final WindowInsetsControllerCompat controller;

    public e_2(Window window, q0_2 keyboardView) {
        controller = new WindowInsetsControllerCompat(window, keyboardView.a);
    }

    /** Light status bar: dark icons. */
    public final void s(boolean light) {
        controller.setAppearanceLightStatusBars(light);
    }

    /** Light navigation bar: dark icons. */
    public final void u() {
        controller.setAppearanceLightNavigationBars(true);
    }

    /** Hides the soft keyboard. */
    public final void i() {
        controller.hide(WindowInsetsCompat.Type.ime());
    }
}
