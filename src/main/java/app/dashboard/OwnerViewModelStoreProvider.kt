/*
 * Yields the ViewModelStore of the owner behind the Lazy, resolving that owner when first invoked.
 */
package app.dashboard

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class OwnerViewModelStoreProvider(
    private val lazy: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        val viewModelStore = lazy.value.viewModelStore

        return viewModelStore
    }
}
