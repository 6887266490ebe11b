/*
 * Java-callable wrappers over Kotlin's Intrinsics checks and MaterialThemeOverlay.wrap.
 */
package app.util;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.theme.overlay.MaterialThemeOverlay;

import kotlin.jvm.internal.Intrinsics;

public final class Utils
{
    public static void checkParameter(Object value, String name)
    {
        // Throws when value is null, naming the parameter in the message.
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkNotNull(Object value)
    {
        Intrinsics.checkNotNull(value);
    }

    public static boolean areEqual(Object first, Object second)
    {
        // Null-safe equality: two nulls are equal, and a null never equals a non-null.
        return Intrinsics.areEqual(first, second);
    }

    public static void throwUninitialized(String name)
    {
        // Always throws, reporting name as an uninitialized property.
        Intrinsics.throwUninitializedPropertyAccessException(name);
    }

    public static Context wrapThemeOverlay(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
    {
        return MaterialThemeOverlay.wrap(context, attrs, defStyleAttr, defStyleRes);
    }
}
