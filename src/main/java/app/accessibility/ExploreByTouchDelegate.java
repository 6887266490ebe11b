package app.accessibility;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityManager;
import android.view.accessibility.AccessibilityNodeInfo;

import b1.o_2;

import com.google.android.material.chip.Chip;

import java.util.WeakHashMap;

import o0.u0_2;

import p0.i_2;

public final class ExploreByTouchDelegate extends o_2 {
    public final u3.d_2 host;

    public ExploreByTouchDelegate(u3.d_2 helper) {
        super();
        this.host = helper;
    }

    @Override
    public final i_2 c(int virtualViewId) {
        // AccessibilityNodeInfo.obtain copies the node, so the caller gets its own instance.
        AccessibilityNodeInfo info = AccessibilityNodeInfo.obtain(this.host.n(virtualViewId).a);
        return new i_2(info);
    }

    @Override
    public final i_2 d(int focusType) {
        u3.d_2 helper = this.host;
        // Focus type 2 is AccessibilityNodeInfo.FOCUS_ACCESSIBILITY and reads k; any other type
        // reads l. Integer.MIN_VALUE means no virtual view holds that focus.
        int focusedId = focusType == 2 ? helper.k : helper.l;
        if (focusedId == Integer.MIN_VALUE) {
            return null;
        }
        return c(focusedId);
    }

    @Override
    public final boolean f(int virtualViewId, int action, Bundle bundle) {
        u3.d_2 helper = this.host;
        View view = helper.i;
        boolean handled = true;
        // Id -1 addresses the host view itself, which handles the action directly.
        if (virtualViewId == -1) {
            WeakHashMap weakHashMap = u0_2.a;
            return view.performAccessibilityAction(action, bundle);
        } else if (action != 1) {
            if (action != 2) {
                if (action != 64) {
                    if (action != 128) {
                        if (action != 16) {
                            return false;
                        }
                        Chip chip = helper.n;
                        if (virtualViewId == 0) {
                            return chip.performClick();
                        } else if (virtualViewId != 1) {
                            return false;
                        } else {
                            // Virtual view 1 reports handled only when a close-icon listener is
                            // set, though the click sound always plays.
                            return chip.performCloseIconClick();
                        }
                    } else if (helper.k != virtualViewId) {
                        // Clearing only applies to the id that currently holds accessibility
                        // focus.
                        return false;
                    } else {
                        helper.k = Integer.MIN_VALUE;
                        view.invalidate();
                        helper.q(virtualViewId, 65536);
                        return true;
                    }
                } else {
                    AccessibilityManager accessibilityManager = helper.h;
                    // Accessibility focus is taken only while touch exploration is on; otherwise
                    // the action returns false.
                    if (accessibilityManager.isEnabled() && accessibilityManager.isTouchExplorationEnabled()) {
                        int previousId = helper.k;
                        if (previousId == virtualViewId) {
                            return false;
                        }
                        // Clear focus from the previously focused virtual view first
                        if (previousId != Integer.MIN_VALUE) {
                            helper.k = Integer.MIN_VALUE;
                            helper.i.invalidate();
                            helper.q(previousId, 65536);
                        }
                        helper.k = virtualViewId;
                        view.invalidate();
                        // 32768 and 65536 are the accessibility-focused and focus-cleared event
                        // types, so the old id's cleared event always precedes the new id's
                        // focused event.
                        helper.q(virtualViewId, 32768);
                        return true;
                    }
                    handled = false;
                }
            } else {
                return helper.j(virtualViewId);
            }
        } else {
            return helper.p(virtualViewId);
        }
        return handled;
    }
}
