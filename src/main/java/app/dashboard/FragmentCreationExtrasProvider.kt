/*
 * Gives the default CreationExtras of the lazily resolved owner when it has any.
 */
package app.dashboard

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class FragmentCreationExtrasProvider(
    private val lazy: Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val store = lazy.value

        // The safe cast keeps a plain ViewModelStoreOwner from failing; such an owner gets
        // CreationExtras.Empty.
        val hasExtras = store as? HasDefaultViewModelProviderFactory

        return hasExtras?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}
