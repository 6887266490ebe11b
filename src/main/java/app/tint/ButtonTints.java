/*
 * Static wrappers that set and read the tint list of a compound button's button drawable through
 * CompoundButtonCompat.
 */
package app.tint;

import android.content.res.ColorStateList;
import android.widget.CompoundButton;

import androidx.core.widget.CompoundButtonCompat;

public final class ButtonTints
{
    public static void setTintList(CompoundButton button, ColorStateList tint)
    {
        CompoundButtonCompat.setButtonTintList(button, tint);
    }

    public static ColorStateList getTintList(CompoundButton button)
    {
        return CompoundButtonCompat.getButtonTintList(button);
    }
}
