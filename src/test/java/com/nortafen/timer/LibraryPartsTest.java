/*
 * Checks several of the app's library classes one at a time under Robolectric: the accessibility
 * bounds comparator and chip touch helper, the coroutine exception forwarder, the tinted radio
 * button, ActivityLazyInit, ManagerHolder and LinkState. Most tests build their objects on a
 * MainActivity started through TestApp.start, act on them, and assert on the results. The only
 * state shared across tests is the static forwarded list, and only the forwarder test uses it.
 * That test hands the forwarder a handler through reflection and changes Build.VERSION.SDK_INT,
 * then sets SDK_INT to 35 again before it asserts.
 */
package com.nortafen.timer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.lifecycle.SavedStateHandlesVM;

import app.accessibility.BoundsAdapter;
import app.accessibility.BoundsComparator;
import app.accessibility.ChipTouchHelper;
import app.accessibility.ExploreByTouchDelegate;
import app.ads.ActivityLazyInit;
import app.crash.UncaughtExceptionForwarder;
import app.holder.ManagerHolder;
import app.link.LinkState;
import app.manager.AppManager;
import app.widget.TintedRadioButton;

import com.google.android.material.chip.Chip;
import com.google.android.material.color.MaterialColors;
import com.nortafen.timer.activity.MainActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.ServiceLoader;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class LibraryPartsTest {
    /**
     * Static because the forwarder is handed the static preHandler method as a reflective Method,
     * not a test instance; only exceptionForwarderBelowApi28 fills or reads it.
     */
    private static final List<Throwable> forwarded = new ArrayList<>();

    /** Stands for Thread.getUncaughtExceptionPreHandler, which this JVM's Thread lacks. */
    public static Thread.UncaughtExceptionHandler preHandler() {
        // Each call makes a new handler, but every handler appends to the same forwarded list.
        return (thread, throwable) -> forwarded.add(throwable);
    }

    /**
     * Sets only the bounds in parent, which is the one property the comparator test varies.
     */
    private static AccessibilityNodeInfoCompat node(int left, int top, int right, int bottom) {
        AccessibilityNodeInfoCompat node = AccessibilityNodeInfoCompat.obtain();
        node.setBoundsInParent(new Rect(left, top, right, bottom));
        return node;
    }

    @Test
    public void boundsComparatorGivesReadingOrder() {
        // An anonymous BoundsAdapter that overrides nothing, so the comparators use whatever
        // BoundsAdapter provides by default.
        BoundsAdapter adapter = new BoundsAdapter() {};
        BoundsComparator ltr = new BoundsComparator(false, adapter);
        BoundsComparator rtl = new BoundsComparator(true, adapter);
        AccessibilityNodeInfoCompat left = node(0, 0, 40, 10);
        AccessibilityNodeInfoCompat right = node(50, 0, 90, 10);
        AccessibilityNodeInfoCompat below = node(0, 20, 40, 30);
        assertEquals(-1, ltr.compare(left, right));
        assertEquals(1, rtl.compare(left, right));
        // Left, top and right are equal, so the bottom edge decides: 5 sorts before 9, even in
        // right-to-left order.
        assertEquals(-1, rtl.compare(node(0, 0, 9, 5), node(0, 0, 9, 9)));
        // Left and top are equal, so the right edge decides: left-to-right puts right edge 5
        // first, and right-to-left reverses that on the next line.
        assertEquals(-1, ltr.compare(node(0, 0, 5, 9), node(0, 0, 9, 9)));
        assertEquals(1, rtl.compare(node(0, 0, 5, 9), node(0, 0, 9, 9)));
        assertEquals(0, ltr.compare(left, node(0, 0, 40, 10)));

        // Rows are ordered before x: below has top 20 and ends last in both directions, while left
        // and right share top 0 and swap places with the direction.
        List<AccessibilityNodeInfoCompat> nodes = new ArrayList<>(Arrays.asList(below, right, left));
        nodes.sort(ltr);
        assertEquals(Arrays.asList(left, right, below), nodes);
        nodes.sort(rtl);
        assertEquals(Arrays.asList(right, left, below), nodes);
        // The constructor accepts a null adapter; the NullPointerException comes only at the first
        // compare.
        assertThrows(NullPointerException.class, () -> new BoundsComparator(false, null).compare(left, right));
    }

    @Test
    public void exploreByTouchOnChip() {
        MainActivity activity = TestApp.start();
        List<Integer> events = new ArrayList<>();
        // Records the type of every accessibility event the chip sends up, in order; returning the
        // add result, always true for an ArrayList, tells the chip that the parent accepted the
        // event.
        FrameLayout parent = new FrameLayout(activity) {
            @Override
            public boolean requestSendAccessibilityEvent(View child, AccessibilityEvent event) {
                return events.add(event.getEventType());
            }
        };
        Chip chip = new Chip(activity);
        chip.setText("Chip");
        // With the close icon visible there is a second virtual view, id 1, whose content
        // description is the close icon's, next to the chip body, id 0.
        chip.setCloseIconVisible(true);
        parent.addView(chip);
        ChipTouchHelper helper = new ChipTouchHelper(chip);
        ViewCompat.setAccessibilityDelegate(chip, helper);
        // Once the helper is installed as the chip's delegate, the chip returns the provider that
        // the ExploreByTouchDelegate wraps.
        ExploreByTouchDelegate provider = (ExploreByTouchDelegate) helper.getAccessibilityNodeProvider(chip);
        assertSame(provider.getProvider(), chip.getAccessibilityNodeProvider());

        assertEquals("Chip", provider.createAccessibilityNodeInfo(0).getText().toString());
        assertEquals(chip.getCloseIconContentDescription(), provider.createAccessibilityNodeInfo(1).getContentDescription());
        assertNull(provider.findFocus(AccessibilityNodeInfo.FOCUS_ACCESSIBILITY));

        assertTrue(provider.performAction(1, AccessibilityNodeInfo.ACTION_FOCUS, null));
        assertTrue(provider.findFocus(AccessibilityNodeInfo.FOCUS_INPUT).isFocused());
        // Input focus: a second clear on the same view returns false because nothing is focused
        // any more.
        assertTrue(provider.performAction(1, AccessibilityNodeInfo.ACTION_CLEAR_FOCUS, null));
        assertFalse(provider.performAction(1, AccessibilityNodeInfo.ACTION_CLEAR_FOCUS, null));

        // Accessibility focus is refused while the shadowed AccessibilityManager is disabled, and
        // granted only after both accessibility and touch exploration are switched on.
        assertFalse(provider.performAction(0, AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null));
        shadowOf(helper.accessibilityManager).setEnabled(true);
        shadowOf(helper.accessibilityManager).setTouchExplorationEnabled(true);
        assertTrue(provider.performAction(0, AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null));
        assertTrue(provider.performAction(1, AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null));
        // The two accessibility-focus actions send three events to the parent: moving focus from 0
        // to 1 adds one event of another type between the two matching ones.
        assertEquals(Arrays.asList(32768, 65536, 32768), events);
        assertTrue(provider.findFocus(AccessibilityNodeInfo.FOCUS_ACCESSIBILITY).isAccessibilityFocused());
        assertTrue(provider.performAction(1, AccessibilityNodeInfo.ACTION_CLEAR_ACCESSIBILITY_FOCUS, null));
        assertFalse(provider.performAction(1, AccessibilityNodeInfo.ACTION_CLEAR_ACCESSIBILITY_FOCUS, null));

        List<String> clicks = new ArrayList<>();
        chip.setOnClickListener(v -> clicks.add("chip"));
        // Ids 0 and -1 both run the chip's own click listener; id 1 returns false until a
        // close-icon listener is set, and then runs that listener.
        assertTrue(provider.performAction(0, AccessibilityNodeInfo.ACTION_CLICK, null));
        assertTrue(provider.performAction(-1, AccessibilityNodeInfo.ACTION_CLICK, null));
        assertFalse(provider.performAction(1, AccessibilityNodeInfo.ACTION_CLICK, null));
        chip.setOnCloseIconClickListener(v -> clicks.add("close"));
        assertTrue(provider.performAction(1, AccessibilityNodeInfo.ACTION_CLICK, null));
        assertEquals(Arrays.asList("chip", "chip", "close"), clicks);
    }

    @Test
    public void exceptionForwarderBelowApi28() throws Exception {
        // ServiceLoader finds the forwarder through its registration as a
        // CoroutineExceptionHandler service; without one, forwarder stays null and preHandler.set
        // below throws NullPointerException.
        UncaughtExceptionForwarder forwarder = null;
        for (CoroutineExceptionHandler handler : ServiceLoader.load(CoroutineExceptionHandler.class)) {
            if (handler instanceof UncaughtExceptionForwarder) {
                forwarder = (UncaughtExceptionForwarder) handler;
            }
        }
        Field preHandler = UncaughtExceptionForwarder.class.getDeclaredField("_preHandler");
        preHandler.setAccessible(true);
        // Puts a Method for the static preHandler into the private _preHandler field; the list
        // filling at level 27 shows that the forwarder reaches this handler through that field.
        preHandler.set(forwarder, getClass().getMethod("preHandler"));
        RuntimeException boom = new RuntimeException("boom");
        // At the sandbox's own SDK level the forwarder hands nothing to the pre-handler.
        forwarder.handleException(EmptyCoroutineContext.INSTANCE, boom);
        assertTrue(forwarded.isEmpty());

        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 27);
        // With SDK_INT forced to 27, the same call hands boom to the pre-handler exactly once.
        forwarder.handleException(EmptyCoroutineContext.INSTANCE, boom);
        assertEquals(Arrays.asList(boom), forwarded);
        // With the forwarder itself in the field, which is not a Method, the call forwards nothing
        // more and leaves _preHandler null.
        preHandler.set(forwarder, forwarder);
        forwarder.handleException(EmptyCoroutineContext.INSTANCE, boom);
        // SDK_INT is set again before the asserts, so a failing assert cannot leave level 27
        // behind for later code in this sandbox.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
        assertNull(preHandler.get(forwarder));
        assertEquals(1, forwarded.size());
    }

    @Test
    public void tintedRadioButtonTints() {
        MainActivity activity = TestApp.start();
        // This button gets an explicit buttonTint of red; the themed one gets no attributes, so
        // its colors come only from the theme.
        TintedRadioButton tinted = new TintedRadioButton(activity,
                Robolectric.buildAttributeSet().addAttribute(R.attr.buttonTint, "@color/red").build());
        TintedRadioButton themed = new TintedRadioButton(activity, null);
        // Before the themed button is added to the activity's content, it has no tint list at all.
        assertNull(themed.getButtonTintList());
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(tinted);
        content.addView(themed);
        assertEquals(activity.getColor(R.color.red), tinted.getButtonTintList().getDefaultColor());

        // Once attached, the themed list gives colorControlActivated for the first entry of
        // STATE_COLORS, and for the second gives colorOnSurface layered over colorSurface at 0.54.
        ColorStateList colors = themed.getButtonTintList();
        int surface = MaterialColors.getColor(themed, R.attr.colorSurface);
        assertEquals(MaterialColors.getColor(themed, R.attr.colorControlActivated),
                colors.getColorForState(TintedRadioButton.STATE_COLORS[0], 0));
        assertEquals(MaterialColors.layer(surface, MaterialColors.getColor(themed, R.attr.colorOnSurface), 0.54f),
                colors.getColorForState(TintedRadioButton.STATE_COLORS[1], 0));
        // Turning theme colors off clears the tint list, even on the button whose tint came from
        // an explicit attribute.
        tinted.setUseMaterialThemeColors(false);
        assertNull(tinted.getButtonTintList());
    }

    @Test
    public void lazyInitKinds() {
        MainActivity activity = TestApp.start();
        // The second argument picks what invoke returns: 0 gives an insets controller, 1 the
        // activity's own window service, and 2 a SavedStateHandlesVM.
        assertTrue(new ActivityLazyInit(activity, 0).invoke() instanceof WindowInsetsControllerCompat);
        assertSame(activity.getSystemService(Context.WINDOW_SERVICE), new ActivityLazyInit(activity, 1).invoke());
        Object handles = new ActivityLazyInit(activity, 2).invoke();
        assertTrue(handles instanceof SavedStateHandlesVM);
        // Kind 5 returns the very object kind 2 made, so both kinds share one instance for this
        // activity.
        assertSame(handles, new ActivityLazyInit(activity, 5).invoke());
    }

    @Test
    public void managerHolderKeepsOneManager() {
        Context application = RuntimeEnvironment.getApplication();
        // A ContextWrapper still gives a manager that holds the application itself, and a later
        // call with the application returns the same manager.
        AppManager manager = ManagerHolder.getManager(new ContextWrapper(application));
        assertSame(application, manager.context);
        assertSame(manager, ManagerHolder.getManager(application));
    }

    @Test
    public void linkStatePrints() {
        // A link flagged true prints as Applink with its value; a null link flagged false prints
        // as Unclassified.
        assertEquals("Applink(x)", new LinkState("x", true).toString());
        assertEquals("Unclassified", new LinkState(null, false).toString());
    }
}
