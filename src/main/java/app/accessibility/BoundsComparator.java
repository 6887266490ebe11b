/*
 * Orders accessibility nodes by their bounds in the parent, comparing edges in a fixed order: top,
 * then left, then bottom, then right. The left and right comparisons are flipped when rtl is set.
 * Both nodes' bounds are written into two Rect fields that each call reuses, so one instance must
 * not be shared by concurrent sorts.
 */
package app.accessibility;

import android.graphics.Rect;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import java.util.Comparator;

public final class BoundsComparator implements Comparator {
    public final boolean rtl;

    public final BoundsAdapter callback;

    public final Rect firstRect = new Rect();

    public final Rect secondRect = new Rect();

    public BoundsComparator(boolean rtl, BoundsAdapter callback) {
        this.rtl = rtl;
        this.callback = callback;
    }

    @Override
    public final int compare(Object lhs, Object rhs) {
        // This fails with NullPointerException when callback is null, before either node is read;
        // the adapter is not otherwise used.
        this.callback.getClass();

        AccessibilityNodeInfoCompat first = (AccessibilityNodeInfoCompat) lhs;
        Rect bounds = this.firstRect;
        first.getBoundsInParent(bounds);
        AccessibilityNodeInfoCompat second = (AccessibilityNodeInfoCompat) rhs;
        Rect otherBounds = this.secondRect;
        second.getBoundsInParent(otherBounds);

        int top = bounds.top;
        int otherTop = otherBounds.top;

        if (top < otherTop) {
            return -1;
        }

        if (top > otherTop) {
            return 1;
        }

        // Horizontal order is reversed for right-to-left layouts
        int left = bounds.left;
        int otherLeft = otherBounds.left;
        boolean isRtl = this.rtl;
        // Example: with equal tops, lefts of 10 and 40 give -1 left-to-right and 1 when rtl, so
        // the rightmost node sorts first in RTL.
        if (left < otherLeft) {
            return isRtl ? 1 : -1;
        }

        if (left > otherLeft) {
            return !isRtl ? 1 : -1;
        }

        // Bottom edges only decide when top and left are both equal, so a shorter node sorts
        // before a taller one that starts at the same corner.
        int bottom = bounds.bottom;
        int otherBottom = otherBounds.bottom;

        if (bottom < otherBottom) {
            return -1;
        }

        if (bottom > otherBottom) {
            return 1;
        }

        // Right edges break the last tie and follow the same rtl flip as the left edges; fully
        // equal bounds give 0.
        int right = bounds.right;
        int otherRight = otherBounds.right;

        if (right < otherRight) {
            return !isRtl ? -1 : 1;
        }

        if (right > otherRight) {
            return !isRtl ? 1 : -1;
        }

        return 0;
    }
}
