/*
 * Dialog fragment that inflates the view_specify layout and, once the view exists, sets its window
 * to match parent width with wrap-content height. It keeps no state of its own; onDestroyView only
 * defers to the base class.
 */
package app.reminder;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.dialog.BaseDialogFragment;
import app.util.Utils;

import com.nortafen.timer.R;

public final class SpecifyDialog extends BaseDialogFragment
{

    // region Init

    @Override
    public final View onCreateView(LayoutInflater inflater,
                                   ViewGroup container,
                                   Bundle savedInstanceState)
    {
        Utils.checkParameter(inflater, "inflater");

        View rootView = inflater.inflate(R.layout.view_specify, container, false);
        // A null inflate result becomes a NullPointerException naming rootView before the cast is
        // attempted.
        if (rootView == null)
        {
            throw new NullPointerException("rootView");
        }
        return (ConstraintLayout) rootView;
    }

    // endregion

    // region Life Cycle

    @Override
    public final void onDestroyView()
    {
        super.onDestroyView();
    }

    @Override
    public final void onViewCreated(View view)
    {
        Utils.checkParameter(view, "view");
        Dialog dialog = this.dialog;
        // Both the dialog and its window may be absent, in which case the window layout is left
        // unchanged.
        if (dialog != null)
        {
            Window window = dialog.getWindow();
            if (window != null)
            {
                int width = ConstraintLayout.LayoutParams.MATCH_PARENT;
                window.setLayout(width, ConstraintLayout.LayoutParams.WRAP_CONTENT);
            }
        }
    }

    // endregion
}
