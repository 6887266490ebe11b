/*
 * Static wrapper that tints a drawable to one color through DrawableCompat.setTint.
 */
package app.drawable;

import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.DrawableCompat;

public final class DrawableTints
{
    public static void setTint(Drawable drawable, int color)
    {
        DrawableCompat.setTint(drawable, color);
    }
}
