package u3;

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
import androidx.core.view.accessibility.AccessibilityNodeProviderCompat;

import app.accessibility.ExploreByTouchDelegate;

import com.google.android.material.chip.Chip;

import p0.i_2;

/**
 * Explore-by-touch state of a Chip, whose virtual views are the chip (0) and its close icon (1);
 * -1 is the host view. As the chip's accessibility delegate it hands out an
 * ExploreByTouchDelegate as the chip's node provider.
 */
public final class d_2 extends AccessibilityDelegateCompat {
    public final AccessibilityManager h;
    public final View i;
    /** The virtual view with accessibility focus, or Integer.MIN_VALUE. */
    public int k = Integer.MIN_VALUE;
    /** The virtual view with keyboard focus, or Integer.MIN_VALUE. */
    public int l = Integer.MIN_VALUE;
    public final Chip n;
    private ExploreByTouchDelegate provider;

    public d_2(Chip chip) {
        this.n = chip;
        this.i = chip;
        this.h = (AccessibilityManager) chip.getContext().getSystemService(Context.ACCESSIBILITY_SERVICE);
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
    public i_2 n(int virtualViewId) {
        AccessibilityNodeInfo info;
        if (virtualViewId == -1) {
            info = AccessibilityNodeInfo.obtain(i);
            i.onInitializeAccessibilityNodeInfo(info);
            info.addChild(i, 0);
            if (n.isCloseIconVisible()) {
                info.addChild(i, 1);
            }
            return new i_2(info);
        }
        info = AccessibilityNodeInfo.obtain(i, virtualViewId);
        info.setParent(i);
        info.setPackageName(i.getContext().getPackageName());
        if (virtualViewId == 0) {
            info.setClassName(Chip.class.getName());
            info.setText(n.getText());
            info.setBoundsInParent(new Rect(0, 0, i.getWidth(), i.getHeight()));
        } else {
            info.setClassName(Button.class.getName());
            info.setContentDescription(n.getCloseIconContentDescription());
        }
        info.setEnabled(n.isEnabled());
        info.setClickable(true);
        info.addAction(AccessibilityAction.ACTION_CLICK);
        info.setFocusable(true);
        info.setFocused(l == virtualViewId);
        info.addAction(l == virtualViewId ? AccessibilityAction.ACTION_CLEAR_FOCUS : AccessibilityAction.ACTION_FOCUS);
        info.setAccessibilityFocused(k == virtualViewId);
        info.addAction(k == virtualViewId
                ? AccessibilityAction.ACTION_CLEAR_ACCESSIBILITY_FOCUS
                : AccessibilityAction.ACTION_ACCESSIBILITY_FOCUS);
        return new i_2(info);
    }

    /** Gives the virtual view keyboard focus, taking it from the one that held it. */
    public boolean p(int virtualViewId) {
        if (l == virtualViewId) {
            return false;
        }
        if (l != Integer.MIN_VALUE) {
            j(l);
        }
        l = virtualViewId;
        q(virtualViewId, AccessibilityEvent.TYPE_VIEW_FOCUSED);
        return true;
    }

    /** Clears the virtual view's keyboard focus, if it holds it. */
    public boolean j(int virtualViewId) {
        if (l != virtualViewId) {
            return false;
        }
        l = Integer.MIN_VALUE;
        q(virtualViewId, AccessibilityEvent.TYPE_VIEW_FOCUSED);
        return true;
    }

    /** Sends an accessibility event of the type for the virtual view through the host's parent. */
    @SuppressWarnings("deprecation")
    public boolean q(int virtualViewId, int eventType) {
        ViewParent parent = i.getParent();
        if (virtualViewId == Integer.MIN_VALUE || parent == null || !h.isEnabled()) {
            return false;
        }
        AccessibilityEvent event = AccessibilityEvent.obtain(eventType);
        if (virtualViewId == -1) {
            i.onInitializeAccessibilityEvent(event);
        } else {
            AccessibilityNodeInfo node = n(virtualViewId).a;
            event.setClassName(node.getClassName());
            event.setPackageName(node.getPackageName());
            event.setContentDescription(node.getContentDescription());
            if (node.getText() != null) {
                event.getText().add(node.getText());
            }
            event.setSource(i, virtualViewId);
        }
        return parent.requestSendAccessibilityEvent(i, event);
    }
}
