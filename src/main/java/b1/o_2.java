package b1;

import android.os.Bundle;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.core.view.accessibility.AccessibilityNodeProviderCompat;

import p0.i_2;

/**
 * A node provider whose create, find-focus and perform-action calls go to c, d and f.
 */
public abstract class o_2 extends AccessibilityNodeProviderCompat {
    @Override
    public final AccessibilityNodeInfoCompat createAccessibilityNodeInfo(int virtualViewId) {
        return c(virtualViewId);
    }

    @Override
    public final AccessibilityNodeInfoCompat findFocus(int focusType) {
        return d(focusType);
    }

    @Override
    public final boolean performAction(int virtualViewId, int action, Bundle arguments) {
        return f(virtualViewId, action, arguments);
    }

    public abstract i_2 c(int virtualViewId);

    public abstract i_2 d(int focusType);

    public abstract boolean f(int virtualViewId, int action, Bundle arguments);
}
