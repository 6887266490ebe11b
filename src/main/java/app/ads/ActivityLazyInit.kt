/*
 * Builds one of three objects when first needed, chosen by kind: a window insets controller over
 * the decor view, the window manager system service, or the saved-state handles view model. Kinds
 * 0 and 1 cast the owner to MainActivity, so they throw ClassCastException for any other owner.
 */
package app.ads

import android.content.Context
import android.view.WindowManager
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.SavedStateHandlesVM
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import com.nortafen.timer.activity.MainActivity

// Lazy initializers: kind 0 builds the window insets controller, kind 1 fetches the
// window manager, any other kind resolves the saved-state handles view model.
class ActivityLazyInit(private val owner: ViewModelStoreOwner, private val kind: Int) : () -> Any? {
    /**
     * The view model lookup uses a fixed key, so repeated calls on one view model store return the
     * same SavedStateHandlesVM.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> { val activity = owner as MainActivity; WindowInsetsControllerCompat(activity.window, activity.window.decorView) }
        1 -> (owner as MainActivity).getSystemService(Context.WINDOW_SERVICE) as WindowManager
        else -> ViewModelProvider(
            owner.viewModelStore,
            ViewModelFactory(),
            if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty,
        )["androidx.lifecycle.internal.SavedStateHandlesVM", SavedStateHandlesVM::class.java]
    }
}
