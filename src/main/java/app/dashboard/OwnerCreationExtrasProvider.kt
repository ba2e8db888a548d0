/*
 * Returns the owner's default CreationExtras, or CreationExtras.Empty when that owner provides no
 * default factory data.
 */
package app.dashboard

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class OwnerCreationExtrasProvider(
    private val lazy: Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val store = lazy.value

        // The owner is resolved on the first call through lazy.value, not when this object is
        // built.
        val hasExtras = store as? HasDefaultViewModelProviderFactory

        return hasExtras?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}
