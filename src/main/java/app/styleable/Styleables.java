/*
 * Attribute array for obtaining a radio button's styled attributes; TypedArray reads by index rely
 * on this order.
 */
package app.styleable;

import com.nortafen.timer.R;

public final class Styleables
{
    /**
     * buttonTint at 0, useMaterialThemeColors at 1.
     */
    public static final int[] radioButton = {R.attr.buttonTint, R.attr.useMaterialThemeColors};
}
