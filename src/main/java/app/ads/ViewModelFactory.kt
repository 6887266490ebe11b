/*
 * Ignores the requested class and extras and always returns a new SavedStateHandlesVM.
 */
package app.ads

import androidx.lifecycle.SavedStateHandlesVM
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

/** Creates the view model that holds an owner's saved-state handles. */
class ViewModelFactory : ViewModelProvider.Factory {
    /**
     * The unchecked cast holds only when the caller asks for SavedStateHandlesVM or a supertype.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T = SavedStateHandlesVM() as T
}
