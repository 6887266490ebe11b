/*
 * Plain holder for the float window's views, handed in by the caller. Its root is the view added
 * to the window manager and moved by FloatDragHandler.
 */
package com.nortafen.timer.databinding;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

/**
 * The views of view_float_pop that MainActivity binds, in the order its constructor takes them.
 */
public final class ViewFloatPopBinding {
    public final ConstraintLayout root;
    /**
     * A click removes the float window.
     */
    public final ImageView close;
    public final Group millisGroup;
    /**
     * Has a max of 10000 until a reminder is chosen, and UpdateOffsetTask sets its progress during
     * a count-down.
     */
    public final ProgressBar remindProgress;
    public final TextView ti;
    public final TextView tt;
    public final TextView tti;

    public ViewFloatPopBinding(ConstraintLayout root, ImageView close, Group millisGroup, ProgressBar remindProgress,
                               TextView ti, TextView tt, TextView tti) {
        this.root = root;
        this.close = close;
        this.millisGroup = millisGroup;
        this.remindProgress = remindProgress;
        this.ti = ti;
        this.tt = tt;
        this.tti = tti;
    }
}
