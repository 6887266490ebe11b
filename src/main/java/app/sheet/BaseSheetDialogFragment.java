/*
 * Builds a SheetDialog with the fragment's theme instead of the default dialog and stores it in
 * the inherited dialog field.
 */
package app.sheet;

import android.app.Dialog;
import android.os.Bundle;

import app.dialog.BaseDialogFragment;

public class BaseSheetDialogFragment extends BaseDialogFragment
{
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState)
    {
        dialog = new SheetDialog(requireContext(), getTheme());
        return dialog;
    }
}
