package p2;

import android.view.Window;

import androidx.core.view.WindowCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import u5.r_2;

public final class a_2 {
    /** The owner's lifecycle scope. */
    public static r_2 b(LifecycleOwner owner) {
        return new r_2(LifecycleOwnerKt.getLifecycleScope(owner).getCoroutineContext());
    }

    public static void j(Window window, boolean decorFitsSystemWindows) {
        WindowCompat.setDecorFitsSystemWindows(window, decorFitsSystemWindows);
    }
}
