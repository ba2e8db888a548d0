/*
 * Supplies the CreationExtras used when building a ViewModel, taken from a lazily resolved
 * ViewModelStoreOwner.
 */
package app.dashboard

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider(
    private val lazy: Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val store = lazy.value

        // An owner that does not provide default factory data yields null here, so
        // CreationExtras.Empty is returned instead of throwing.
        val hasExtras = store as? HasDefaultViewModelProviderFactory

        return hasExtras?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}
