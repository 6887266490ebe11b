/*
 * Drags a floating window with the finger. ACTION_DOWN records the finger's screen position and
 * the window's x and y. Each ACTION_MOVE sets the window to that start plus the finger's travel
 * and applies it through the WindowManager. Other actions are left unconsumed.
 */
package com.nortafen.timer.activity;

import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.nortafen.timer.databinding.ViewFloatPopBinding;

/**
 * Moves the float window with the finger.
 */
public final class FloatDragHandler implements View.OnTouchListener {
    public final ViewFloatPopBinding binding;
    public final WindowManager windowManager;
    /**
     * Screen positions from getRawX and getRawY, which stay put when the window itself moves.
     */
    private float downRawX;
    private float downRawY;
    private int downX;
    private int downY;

    public FloatDragHandler(MainActivity activity, ViewFloatPopBinding binding, WindowManager windowManager) {
        this.binding = binding;
        this.windowManager = windowManager;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        final View root = binding.root;
        // The window's own layout params, changed in place and passed back on each move.
        final WindowManager.LayoutParams params = (WindowManager.LayoutParams) root.getLayoutParams();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN -> {
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                downX = params.x;
                downY = params.y;
            }
            case MotionEvent.ACTION_MOVE -> {
                // A down at (5, 5) with the window at (0, 0), followed by a move to (35, 55), puts
                // the window at (30, 50).
                params.x = downX + (int) (event.getRawX() - downRawX);
                params.y = downY + (int) (event.getRawY() - downRawY);
                windowManager.updateViewLayout(root, params);
            }
            default -> {
                return false;
            }
        }
        return true;
    }
}
