/*
 * Returns the ViewModelStore of a lazily resolved owner, reading lazy.value at call time rather
 * than at construction.
 */
package app.dashboard

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ActivityViewModelStoreProvider(
    private val lazy: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        val viewModelStore = lazy.value.viewModelStore

        return viewModelStore
    }
}
