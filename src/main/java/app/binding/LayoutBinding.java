/*
 * Plain holder for the three views handed to its constructor; it looks up nothing itself, so the
 * caller finds each view in the inflated layout.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The views of view_bottom_circle_reminds: the close icon, the list of reminders and the title.
 */
public final class LayoutBinding
{
    public final ImageView close;

    public final RecyclerView reminders;

    public final TextView title;

    public LayoutBinding(View root, ImageView close, RecyclerView reminders, TextView title)
    {
        this.close = close;
        this.reminders = reminders;
        this.title = title;
    }
}
