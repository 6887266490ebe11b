package app.binding;

import android.view.View;

/**
 * The views of view_bottom_circle_reminds: first the close icon, second the list, third the title.
 */
public final class LayoutBinding
{
    public final View first;

    public final View second;

    public final View third;

    public LayoutBinding(View root, View first, View second, View third)
    {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
