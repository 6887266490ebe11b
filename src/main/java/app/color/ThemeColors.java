/*
 * Static wrappers over MaterialColors: one resolves a theme color attribute against a view's
 * context, the other blends an overlay color onto a background.
 */
package app.color;

import android.view.View;

import com.google.android.material.color.MaterialColors;

public final class ThemeColors
{
    /**
     * The theme's color for the attribute, resolved through the view's context.
     */
    public static int resolve(int attr, View view)
    {
        return MaterialColors.getColor(view, attr);
    }

    /**
     * The overlay color at the alpha, over the background color.
     */
    public static int layer(float overlayAlpha, int background, int overlay)
    {
        // Alpha comes first here but last in MaterialColors.layer, so the arguments are reordered.
        return MaterialColors.layer(background, overlay, overlayAlpha);
    }
}
