/*
 * Returns the ViewModelStore of a lazily resolved owner; the owner is first obtained when this is
 * invoked.
 */
package app.dashboard

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(
    private val lazy: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        val viewModelStore = lazy.value.viewModelStore

        return viewModelStore
    }
}
