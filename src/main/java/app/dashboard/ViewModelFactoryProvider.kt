/*
 * Picks the default factory of the lazily resolved owner, and the given fragment's default factory
 * when that owner has none.
 */
package app.dashboard

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelFactoryProvider(
    private val fragment: Fragment,
    private val lazy: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        val store = lazy.value

        val asFactoryProvider = store as? HasDefaultViewModelProviderFactory
        val factory = asFactoryProvider?.defaultViewModelProviderFactory
        // For example, an owner that is not a HasDefaultViewModelProviderFactory gives null above,
        // so the fragment's factory is returned.
        val resolvedFactory = factory ?: fragment.defaultViewModelProviderFactory

        return resolvedFactory
    }
}
