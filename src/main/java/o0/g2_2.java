package o0;

import android.os.Build;
import android.view.View;
import android.view.Window;

import f4.e_2;

import h.q0_2;

/**
 * The window's insets controller, in the form for this API level.
 */
public final class g2_2 {
    public final e_2 a;

    public g2_2(Window window, View view) {
        final q0_2 keyboardView = new q0_2(view);
        a = Build.VERSION.SDK_INT >= 30 ? new f2_2(window, keyboardView) : new e2_2(window, keyboardView);
    }
}
