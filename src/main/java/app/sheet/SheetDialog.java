/*
 * Bottom-sheet dialog that exposes its behavior as a field; behavior stays null until
 * ensureBehavior copies getBehavior(), so call that before reading it.
 */
package app.sheet;

import android.content.Context;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class SheetDialog extends BottomSheetDialog
{
    public BottomSheetBehavior<FrameLayout> behavior;

    public SheetDialog(Context context, int theme)
    {
        super(context, theme);
    }

    public void ensureBehavior()
    {
        behavior = getBehavior();
    }
}
