/*
 * Keeps the dialog it creates in a public field, runs the framework's onViewCreated before a
 * one-argument hook that subclasses override, and dismisses with or without state loss on request.
 */
package app.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.DialogFragment;

public class BaseDialogFragment extends DialogFragment
{
    /**
     * The dialog this fragment shows, set when it is created, before onViewCreated(View) runs.
     */
    public Dialog dialog;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState)
    {
        // A subclass that replaces onCreateDialog must set dialog itself, as
        // BaseSheetDialogFragment does.
        dialog = super.onCreateDialog(savedInstanceState);
        return dialog;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        onViewCreated(view);
    }

    public void onViewCreated(View view)
    {
    }

    public final void dismissDialog(boolean allowStateLoss, boolean fromOnDismiss)
    {
        // Allowing state loss lets the dismissal go through after the host's state is saved, when
        // dismiss() would throw.
        if (allowStateLoss)
        {
            dismissAllowingStateLoss();
        }
        else
        {
            dismiss();
        }
    }
}
