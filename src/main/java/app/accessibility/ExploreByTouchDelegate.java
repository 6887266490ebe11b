/*
 * Exposes a chip's virtual views to accessibility services by passing each request to a
 * ChipTouchHelper. Node requests build copies of the helper's nodes. Focus lookups read the
 * helper's accessibility and keyboard focus ids, where Integer.MIN_VALUE means none. Actions on
 * the host go to the host view. Focus actions change the helper's ids and send events. Clicks go
 * to the chip body for id 0 and to the close icon for id 1.
 */
package app.accessibility;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.core.view.accessibility.AccessibilityNodeProviderCompat;

import com.google.android.material.chip.Chip;

public final class ExploreByTouchDelegate extends AccessibilityNodeProviderCompat {
    public final ChipTouchHelper helper;

    public ExploreByTouchDelegate(ChipTouchHelper helper) {
        super();
        this.helper = helper;
    }

    @Override
    public final AccessibilityNodeInfoCompat createAccessibilityNodeInfo(int virtualViewId) {
        // obtain(info) returns a new node copied from the helper's node, so callers never hold the
        // helper's own instance.
        AccessibilityNodeInfo info =
                AccessibilityNodeInfo.obtain(this.helper.obtainAccessibilityNodeInfo(virtualViewId).unwrap());
        return AccessibilityNodeInfoCompat.wrap(info);
    }

    @Override
    public final AccessibilityNodeInfoCompat findFocus(int focusType) {
        ChipTouchHelper helper = this.helper;
        // Any focus type other than accessibility focus reads the keyboard focus.
        // Integer.MIN_VALUE means no virtual view holds that focus.
        int focusedId = focusType == AccessibilityNodeInfo.FOCUS_ACCESSIBILITY
                ? helper.accessibilityFocusedVirtualViewId : helper.keyboardFocusedVirtualViewId;
        if (focusedId == Integer.MIN_VALUE) {
            return null;
        }
        // This goes back through createAccessibilityNodeInfo, so the focused node is also returned
        // as a fresh copy.
        return createAccessibilityNodeInfo(focusedId);
    }

    @Override
    public final boolean performAction(int virtualViewId, int action, Bundle bundle) {
        ChipTouchHelper helper = this.helper;
        View view = helper.host;
        boolean handled = true;
        // HOST_VIEW_ID addresses the host view itself, which handles the action directly.
        if (virtualViewId == HOST_VIEW_ID) {
            return view.performAccessibilityAction(action, bundle);
        } else if (action != AccessibilityNodeInfo.ACTION_FOCUS) {
            if (action != AccessibilityNodeInfo.ACTION_CLEAR_FOCUS) {
                if (action != AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS) {
                    if (action != AccessibilityNodeInfo.ACTION_CLEAR_ACCESSIBILITY_FOCUS) {
                        if (action != AccessibilityNodeInfo.ACTION_CLICK) {
                            return false;
                        }
                        Chip chip = helper.chip;
                        // Id 0 clicks the chip itself. Any id other than 0 or 1 cannot be clicked
                        // and returns false.
                        if (virtualViewId == 0) {
                            return chip.performClick();
                        } else if (virtualViewId != 1) {
                            return false;
                        } else {
                            // Virtual view 1 reports handled only when a close-icon listener is
                            // set, though the click sound always plays.
                            return chip.performCloseIconClick();
                        }
                    } else if (helper.accessibilityFocusedVirtualViewId != virtualViewId) {
                        return false;
                    } else {
                        // The id is reset before invalidate, so the redraw no longer shows focus
                        // on this view.
                        helper.accessibilityFocusedVirtualViewId = Integer.MIN_VALUE;
                        view.invalidate();
                        helper.sendEventForVirtualView(virtualViewId, AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUS_CLEARED);
                        return true;
                    }
                } else {
                    AccessibilityManager accessibilityManager = helper.accessibilityManager;
                    // Accessibility focus is granted only while the manager is enabled and touch
                    // exploration is on. Otherwise the code falls through to return handled, which
                    // is false.
                    if (accessibilityManager.isEnabled() && accessibilityManager.isTouchExplorationEnabled()) {
                        int previousId = helper.accessibilityFocusedVirtualViewId;
                        // Asking to focus the view that already has focus returns false and sends
                        // no events.
                        if (previousId == virtualViewId) {
                            return false;
                        }
                        // Clear focus from the previously focused virtual view first
                        if (previousId != Integer.MIN_VALUE) {
                            helper.accessibilityFocusedVirtualViewId = Integer.MIN_VALUE;
                            helper.host.invalidate();
                            helper.sendEventForVirtualView(previousId, AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUS_CLEARED);
                        }
                        helper.accessibilityFocusedVirtualViewId = virtualViewId;
                        view.invalidate();
                        // The old id's cleared event always precedes the new id's focused event.
                        helper.sendEventForVirtualView(virtualViewId, AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED);
                        return true;
                    }
                    handled = false;
                }
            } else {
                // Clearing keyboard focus is left to the helper, which returns whether focus
                // changed.
                return helper.clearKeyboardFocusForVirtualView(virtualViewId);
            }
        } else {
            // Requesting keyboard focus is also left to the helper, and its result is returned
            // unchanged.
            return helper.requestKeyboardFocusForVirtualView(virtualViewId);
        }
        return handled;
    }
}
