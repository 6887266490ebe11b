/*
 * Reserves thickness pixels under every row except the last in getItemOffsets, then paints
 * drawable into that gap in onDraw, across the list's padded width less startInset and endInset.
 */
package app.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A 1dp divider under each row but the last, inset from both sides.
 */
public final class DividerDecoration extends RecyclerView.ItemDecoration
{
    public final Drawable drawable = new ShapeDrawable();

    public int color;

    public int startInset;

    public int endInset;

    private final int thickness;

    public DividerDecoration(Context context)
    {
        // At least one pixel: a density of 2.75 rounds to 3, and a density of 0.75 rounds to 1.
        thickness = Math.max(1, Math.round(context.getResources().getDisplayMetrics().density));
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state)
    {
        int left = parent.getPaddingLeft() + startInset;
        int right = parent.getWidth() - parent.getPaddingRight() - endInset;
        for (int i = 0; i < parent.getChildCount(); i++)
        {
            View child = parent.getChildAt(i);
            if (!isLast(parent, child))
            {
                // Adding translationY keeps the divider under a row while an animation moves it.
                int top = child.getBottom() + Math.round(child.getTranslationY());
                drawable.setBounds(left, top, right, top + thickness);
                drawable.draw(canvas);
            }
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state)
    {
        outRect.set(0, 0, 0, isLast(parent, view) ? 0 : thickness);
    }

    private static boolean isLast(RecyclerView parent, View child)
    {
        // Needs an attached adapter; an unbound child reports -1, which counts as last only when
        // the adapter is empty.
        return parent.getChildAdapterPosition(child) == parent.getAdapter().getItemCount() - 1;
    }
}
