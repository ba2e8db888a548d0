/*
 * Chooses a ViewModelProvider.Factory, preferring the lazily resolved owner's default factory and
 * falling back to the given fragment's default factory.
 */
package app.dashboard

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class FragmentFactoryProvider(
    private val fragment: Fragment,
    private val lazy: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        val store = lazy.value

        val asFactoryProvider = store as? HasDefaultViewModelProviderFactory
        val factory = asFactoryProvider?.defaultViewModelProviderFactory
        // For example, an owner that only implements ViewModelStoreOwner makes the cast give null,
        // so the fragment's factory is returned.
        val resolvedFactory = factory ?: fragment.defaultViewModelProviderFactory

        return resolvedFactory
    }
}
