/*
 * Static wrapper that reads the color state list at one index of an obtained TypedArray through
 * MaterialResources.
 */
package app.link;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;

import com.google.android.material.resources.MaterialResources;

public final class ResourceColors
{
    public static ColorStateList getColorStateList(Context context, TypedArray attributes, int index)
    {
        return MaterialResources.getColorStateList(context, attributes, index);
    }
}
