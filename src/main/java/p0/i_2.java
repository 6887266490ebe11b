package p0;

import android.graphics.Rect;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

/**
 * An accessibility node over the platform's node info.
 */
public final class i_2 extends AccessibilityNodeInfoCompat {
    public final AccessibilityNodeInfo a;

    @SuppressWarnings("deprecation")
    public i_2(AccessibilityNodeInfo info) {
        super(info);
        this.a = info;
    }

    /** The node's bounds in its parent. */
    @SuppressWarnings("deprecation")
    public void f(Rect bounds) {
        getBoundsInParent(bounds);
    }
}
