/*
 * Drives the float window through the main activity's floatEnable button. It reads Robolectric's
 * shadow window manager to see whether the float's root view is attached. The tests cover the
 * permission request, and hiding by button, close icon and activity destruction. They also cover
 * the clock and progress mirrored on the float, dragging, and the millisecond switches.
 */
package com.nortafen.timer;

import static com.nortafen.timer.TestApp.idle;
import static com.nortafen.timer.TestApp.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.nortafen.timer.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class FloatWindowTest {
    /**
     * Grants overlay permission first, so the click adds the float instead of asking; the idle
     * lets the clock reach the float.
     */
    private static MainActivity startWithFloat() {
        ShadowSettings.setCanDrawOverlays(true);
        MainActivity activity = start();
        activity.binding.floatEnable.performClick();
        idle(300);
        return activity;
    }

    /**
     * True while the view is among the windows added through the activity's window manager.
     */
    private static boolean added(MainActivity activity, View view) {
        ShadowWindowManagerImpl windows = Shadow.extract(activity.getSystemService(Activity.WINDOW_SERVICE));
        return windows.getViews().contains(view);
    }

    @Test
    public void withoutPermissionAsksForIt() {
        ShadowSettings.setCanDrawOverlays(false);
        MainActivity activity = start();
        activity.binding.floatEnable.performClick();
        // Without permission, the click opens the overlay-permission settings screen for a result
        // and creates no float.
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, request.getAction());
        assertFalse(activity.floatShowing);
        assertEquals(null, activity.floatBinding);

        // Returning the result makes the activity log the granted extra under the MainActivity
        // tag.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent().putExtra("granted", true));
        assertTrue(ShadowLog.getLogsForTag("MainActivity").get(0).msg.contains("granted=true"));
    }

    @Test
    public void showAndHide() {
        ShadowSettings.setCanDrawOverlays(true);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle(100);
        MainActivity activity = controller.get();
        MaxInterstitialAd shownAtStart = activity.interstitialAd;
        activity.binding.floatEnable.performClick();
        // Enabling the float replaces the interstitial shown at start.
        assertNotSame(shownAtStart, activity.interstitialAd);
        View pop = activity.floatBinding.root;
        assertTrue(added(activity, pop));
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) pop.getLayoutParams();
        // The float is an application overlay that never takes focus, placed from the top-left
        // corner.
        assertEquals(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, params.type);
        assertEquals(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, params.flags & WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        assertEquals(Gravity.START | Gravity.TOP, params.gravity);
        assertEquals("Disable Float", activity.binding.floatEnable.getText().toString());

        // A second click removes the float window and restores the button text.
        activity.binding.floatEnable.performClick();
        assertFalse(added(activity, pop));
        assertEquals("Enable Float", activity.binding.floatEnable.getText().toString());

        activity.binding.floatEnable.performClick();
        pop = activity.floatBinding.root;
        // The float's close icon removes it and clears floatShowing.
        activity.floatBinding.close.performClick();
        assertFalse(added(activity, pop));
        assertFalse(activity.floatShowing);

        activity.binding.floatEnable.performClick();
        pop = activity.floatBinding.root;
        // Destroying the activity removes a float that is still showing.
        controller.destroy();
        assertFalse(added(activity, pop));
    }

    @Test
    public void floatShowsClock() {
        MainActivity activity = startWithFloat();
        // The float shows the same tt and tti texts as the main screen.
        assertEquals(activity.binding.tt.getText(), activity.floatBinding.tt.getText());
        assertEquals(activity.binding.tti.getText(), activity.floatBinding.tti.getText());

        ProgressBar progress = activity.floatBinding.remindProgress;
        // Choosing reminder 0 raises the progress max from 10000 to 310000.
        assertEquals(10000, progress.getMax());
        activity.onItemSelected(0, null);
        assertEquals(310000, progress.getMax());
        long now = System.currentTimeMillis();
        // UpdateOffsetTask sets progress to max less the remaining mark. The expected 305000 is
        // therefore 310000 less the 5000 added into adjustValue, within a tolerance of 2000.
        activity.adjustValue = (int) (now % 1800000 - 1800000 + 5000);
        activity.binding.countDownContent.performClick();
        idle(300);
        assertTrue(String.valueOf(progress.getProgress()), Math.abs(progress.getProgress() - 305000) < 2000);
    }

    @Test
    public void dragMovesWindow() {
        MainActivity activity = startWithFloat();
        View pop = activity.floatBinding.root;
        pop.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        pop.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 35, 55, 0));
        // Reads the applied window position from the view root's window attributes.
        WindowManager.LayoutParams window = ReflectionHelpers.getField(pop.getViewRootImpl(), "mWindowAttributes");
        // The finger travels (30, 50) from a window at (0, 0), which puts the window at (30, 50).
        assertEquals(30, window.x);
        assertEquals(50, window.y);
    }

    @Test
    public void floatFollowsMillisSwitches() {
        MainActivity activity = startWithFloat();
        // Turning milliseconds off hides the float's millisGroup.
        activity.binding.displayMillisContent.performClick();
        assertEquals(View.GONE, activity.floatBinding.millisGroup.getVisibility());
        // The color switch turns the float's tt red and, clicked again, back to black.
        activity.binding.millisColorContent.performClick();
        assertEquals(activity.getColor(R.color.red), activity.floatBinding.tt.getCurrentTextColor());
        activity.binding.millisColorContent.performClick();
        assertEquals(activity.getColor(R.color.black), activity.floatBinding.tt.getCurrentTextColor());
    }
}
