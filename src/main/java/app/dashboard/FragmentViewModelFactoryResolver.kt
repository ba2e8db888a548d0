/*
 * Resolves a ViewModelProvider.Factory from the lazily obtained owner, using the fragment's
 * default factory whenever the owner has none.
 */
package app.dashboard

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class FragmentViewModelFactoryResolver(
    private val fragment: Fragment,
    private val lazy: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        val storeOwner = lazy.value

        val hasExtras = storeOwner as? HasDefaultViewModelProviderFactory
        // The fragment's default factory is only read when the cast fails, so that owner alone
        // decides in the usual case.
        val extras = hasExtras?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
        return extras
    }
}
