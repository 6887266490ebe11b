/*
 * Searches the children of rootView in order and returns the first match found in a child or its
 * subtree.
 */
package app.view;

import android.view.View;
import android.view.ViewGroup;

public final class Views
{
    /**
     * The first descendant of rootView with the id, or null; rootView itself is not matched.
     */
    public static View findById(int id, View rootView)
    {
        // A view that is not a group has no children, so nothing can match.
        if (!(rootView instanceof ViewGroup))
        {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        for (int i = 0; i < group.getChildCount(); i++)
        {
            // findViewById also matches the child itself, so an earlier child's subtree wins over
            // later ones.
            View view = group.getChildAt(i).findViewById(id);
            if (view != null)
            {
                return view;
            }
        }
        return null;
    }
}
