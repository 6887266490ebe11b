/*
 * Radio button that applies a button tint from its XML attributes or a tint derived from theme
 * colors. The constructor reads the styled attributes: index 0 sets an explicit tint and index 1
 * sets useMaterialThemeColors. When the button is attached to a window with the flag on and no
 * tint yet, setUseMaterialThemeColors installs a ColorStateList built from the
 * colorControlActivated, colorOnSurface and colorSurface theme attributes and cached in
 * materialThemeTintList.
 */
package app.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

import app.link.ResourceColors;

import com.nortafen.timer.R;

import app.util.Utils;

import app.color.ThemeColors;

import app.theme.StyledAttributes;

import app.styleable.Styleables;

import app.tint.ButtonTints;

public final class TintedRadioButton extends AppCompatRadioButton
{
    /**
     * State sets in match order: enabled checked, enabled unchecked, disabled checked, disabled
     * unchecked; a negative id requires that state to be off. The colors array built below follows
     * the same order.
     */
    public static final int[][] STATE_COLORS = new int[][]
    {
        new int[] {android.R.attr.state_enabled, android.R.attr.state_checked},
        new int[] {android.R.attr.state_enabled, -android.R.attr.state_checked},
        new int[] {-android.R.attr.state_enabled, android.R.attr.state_checked},
        new int[] {-android.R.attr.state_enabled, -android.R.attr.state_checked}
    };

    public ColorStateList materialThemeTintList;
    public boolean useMaterialThemeColors;

    public TintedRadioButton(Context context, AttributeSet attrs)
    {
        // The context is wrapped with a theme overlay before the superclass sees it, and
        // getContext() below returns that wrapped context for attribute reads.
        super(Utils.wrapThemeOverlay(context, attrs, R.attr.radioButtonStyle, R.style.Widget_MaterialComponents_CompoundButton_RadioButton), attrs);

        TypedArray attributes = StyledAttributes.obtain(
                getContext(),
                attrs,
                Styleables.radioButton,
                R.attr.radioButtonStyle,
                R.style.Widget_MaterialComponents_CompoundButton_RadioButton);
        if (attributes.hasValue(0))
        {
            ButtonTints.setTintList(this, ResourceColors.getColorStateList(getContext(), attributes, 0));
        }
        this.useMaterialThemeColors = attributes.getBoolean(1, false);
        // A TypedArray must be recycled once it has been read.
        attributes.recycle();
    }

    private ColorStateList getMaterialThemeColorsTintList()
    {
        // Built once on first use and then returned from the cache.
        if (materialThemeTintList == null)
        {
            int[][] states = STATE_COLORS;
            int[] colors = new int[states.length];

            int materialColorControlActivated = ThemeColors.resolve(R.attr.colorControlActivated, this);
            int materialColorOnSurface = ThemeColors.resolve(R.attr.colorOnSurface, this);
            int materialColorSurface = ThemeColors.resolve(R.attr.colorSurface, this);

            // Checked state.
            colors[0] = ThemeColors.layer(1f, materialColorSurface, materialColorControlActivated);

            // Enabled unchecked state.
            colors[1] = ThemeColors.layer(0.54f, materialColorSurface, materialColorOnSurface);

            // Disabled checked state.
            colors[2] = ThemeColors.layer(0.38f, materialColorSurface, materialColorOnSurface);

            // Disabled unchecked state.
            colors[3] = ThemeColors.layer(0.38f, materialColorSurface, materialColorOnSurface);

            materialThemeTintList = new ColorStateList(states, colors);
        }
        return materialThemeTintList;
    }

    @Override
    public final void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        // An explicit tint from XML wins: the theme tint is applied only when no tint list is set
        // yet.
        if (useMaterialThemeColors && ButtonTints.getTintList(this) == null)
        {
            setUseMaterialThemeColors(true);
        }
    }

    public void setUseMaterialThemeColors(boolean useMaterialThemeColors)
    {
        this.useMaterialThemeColors = useMaterialThemeColors;
        if (useMaterialThemeColors)
        {
            ButtonTints.setTintList(this, getMaterialThemeColorsTintList());
        }
        else
        {
            // Turning the flag off clears the tint rather than restoring any XML tint.
            ButtonTints.setTintList(this, null);
        }
    }

}
