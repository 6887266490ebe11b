/*
 * Presents a Chip to accessibility services as a host node with up to two virtual children, 0 for
 * the chip body and 1 for the close icon. The platform asks this delegate for a node provider, and
 * the one ExploreByTouchDelegate it returns is given this helper, so node queries and focus
 * changes come back here. The two focus fields are the shared state: obtainAccessibilityNodeInfo
 * reads them, the request and clear methods write them, and each change is announced through
 * sendEventForVirtualView, which rebuilds the node to fill the event.
 */
package app.accessibility;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeInfo.AccessibilityAction;
import android.widget.Button;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.core.view.accessibility.AccessibilityNodeProviderCompat;

import com.google.android.material.chip.Chip;

/**
 * Explore-by-touch state of a Chip, whose virtual views are the chip (0) and its close icon (1);
 * HOST_VIEW_ID is the host view. As the chip's accessibility delegate it hands out an
 * ExploreByTouchDelegate as the chip's node provider.
 */
public final class ChipTouchHelper extends AccessibilityDelegateCompat {
    /**
     * Read only by sendEventForVirtualView, which sends nothing while accessibility is off.
     */
    public final AccessibilityManager accessibilityManager;
    /**
     * The same object as chip, held as a View for the node and event calls that take a host.
     */
    public final View host;
    /** The virtual view with accessibility focus, or Integer.MIN_VALUE. */
    public int accessibilityFocusedVirtualViewId = Integer.MIN_VALUE;
    /** The virtual view with keyboard focus, or Integer.MIN_VALUE. */
    public int keyboardFocusedVirtualViewId = Integer.MIN_VALUE;
    public final Chip chip;
    /**
     * Created on the first request and reused after that, so every caller shares one delegate over
     * this helper's focus state.
     */
    private ExploreByTouchDelegate provider;

    public ChipTouchHelper(Chip chip) {
        this.chip = chip;
        this.host = chip;
        this.accessibilityManager = (AccessibilityManager) chip.getContext().getSystemService(Context.ACCESSIBILITY_SERVICE);
    }

    @Override
    public AccessibilityNodeProviderCompat getAccessibilityNodeProvider(View host) {
        if (provider == null) {
            provider = new ExploreByTouchDelegate(this);
        }
        return provider;
    }

    /** The node of a virtual view. */
    @SuppressWarnings("deprecation")
    public AccessibilityNodeInfoCompat obtainAccessibilityNodeInfo(int virtualViewId) {
        AccessibilityNodeInfo info;
        // Builds the host's own node: the chip fills in its usual properties, child 0 is always
        // listed, and child 1 only while the close icon is visible, so a chip without the icon
        // exposes one child.
        if (virtualViewId == AccessibilityNodeProviderCompat.HOST_VIEW_ID) {
            info = AccessibilityNodeInfo.obtain(host);
            host.onInitializeAccessibilityNodeInfo(info);
            info.addChild(host, 0);
            if (chip.isCloseIconVisible()) {
                info.addChild(host, 1);
            }
            return AccessibilityNodeInfoCompat.wrap(info);
        }
        // Any other id is a virtual child tied back to host by its parent and package, and it is
        // rebuilt from the chip's current state on each call.
        info = AccessibilityNodeInfo.obtain(host, virtualViewId);
        info.setParent(host);
        info.setPackageName(host.getContext().getPackageName());
        // Only id 0 gets text and bounds covering the whole host; every other id is described as
        // the close-icon Button, with no bounds set.
        if (virtualViewId == 0) {
            info.setClassName(Chip.class.getName());
            info.setText(chip.getText());
            info.setBoundsInParent(new Rect(0, 0, host.getWidth(), host.getHeight()));
        } else {
            info.setClassName(Button.class.getName());
            info.setContentDescription(chip.getCloseIconContentDescription());
        }
        info.setEnabled(chip.isEnabled());
        info.setClickable(true);
        info.addAction(AccessibilityAction.ACTION_CLICK);
        info.setFocusable(true);
        // Each kind of focus offers the action that toggles it: with keyboardFocusedVirtualViewId
        // at 1, node 1 reports focused and offers ACTION_CLEAR_FOCUS, while node 0 offers
        // ACTION_FOCUS.
        info.setFocused(keyboardFocusedVirtualViewId == virtualViewId);
        info.addAction(keyboardFocusedVirtualViewId == virtualViewId ? AccessibilityAction.ACTION_CLEAR_FOCUS : AccessibilityAction.ACTION_FOCUS);
        info.setAccessibilityFocused(accessibilityFocusedVirtualViewId == virtualViewId);
        info.addAction(accessibilityFocusedVirtualViewId == virtualViewId
                ? AccessibilityAction.ACTION_CLEAR_ACCESSIBILITY_FOCUS
                : AccessibilityAction.ACTION_ACCESSIBILITY_FOCUS);
        return AccessibilityNodeInfoCompat.wrap(info);
    }

    /** Gives the virtual view keyboard focus, taking it from the one that held it. */
    public boolean requestKeyboardFocusForVirtualView(int virtualViewId) {
        // Returns false and sends no event when the view already holds focus.
        if (keyboardFocusedVirtualViewId == virtualViewId) {
            return false;
        }
        // The previous holder is cleared first, so moving focus from 0 to 1 sends
        // TYPE_VIEW_FOCUSED for 0 and then for 1.
        if (keyboardFocusedVirtualViewId != Integer.MIN_VALUE) {
            clearKeyboardFocusForVirtualView(keyboardFocusedVirtualViewId);
        }
        keyboardFocusedVirtualViewId = virtualViewId;
        sendEventForVirtualView(virtualViewId, AccessibilityEvent.TYPE_VIEW_FOCUSED);
        return true;
    }

    /** Clears the virtual view's keyboard focus, if it holds it. */
    public boolean clearKeyboardFocusForVirtualView(int virtualViewId) {
        // Returns false, leaving the field as it is, when another view or no view holds focus.
        if (keyboardFocusedVirtualViewId != virtualViewId) {
            return false;
        }
        keyboardFocusedVirtualViewId = Integer.MIN_VALUE;
        // Losing focus is announced with the same TYPE_VIEW_FOCUSED type as gaining it.
        sendEventForVirtualView(virtualViewId, AccessibilityEvent.TYPE_VIEW_FOCUSED);
        return true;
    }

    /** Sends an accessibility event of the type for the virtual view through the host's parent. */
    @SuppressWarnings("deprecation")
    public boolean sendEventForVirtualView(int virtualViewId, int eventType) {
        ViewParent parent = host.getParent();
        // Returns false without sending for the no-focus marker, for a host with no parent, or
        // while accessibility is disabled.
        if (virtualViewId == Integer.MIN_VALUE || parent == null || !accessibilityManager.isEnabled()) {
            return false;
        }
        AccessibilityEvent event = AccessibilityEvent.obtain(eventType);
        // The host describes itself; a virtual view's event copies class, package, description and
        // text from a freshly built node, adds the text only when present, and names host plus id
        // as its source.
        if (virtualViewId == AccessibilityNodeProviderCompat.HOST_VIEW_ID) {
            host.onInitializeAccessibilityEvent(event);
        } else {
            AccessibilityNodeInfo node = obtainAccessibilityNodeInfo(virtualViewId).unwrap();
            event.setClassName(node.getClassName());
            event.setPackageName(node.getPackageName());
            event.setContentDescription(node.getContentDescription());
            if (node.getText() != null) {
                event.getText().add(node.getText());
            }
            event.setSource(host, virtualViewId);
        }
        return parent.requestSendAccessibilityEvent(host, event);
    }
}
