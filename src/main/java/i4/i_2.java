package i4;

import android.view.MotionEvent;
import android.view.View;

import a5.FloatDragHandler;

/**
 * Hands each touch on the float to its drag handler.
 */
public final class i_2 implements View.OnTouchListener {
    public final FloatDragHandler handler;

    public i_2(FloatDragHandler handler, int kind) {
        this.handler = handler;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return handler.onTouch(view, event);
    }
}
