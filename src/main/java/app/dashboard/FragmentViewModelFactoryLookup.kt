/*
 * Looks up a ViewModelProvider.Factory: the owner's default factory when it provides one,
 * otherwise the fragment's own default.
 */
package app.dashboard

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class FragmentViewModelFactoryLookup(
    private val fragment: Fragment,
    private val lazy: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        val storeOwner = lazy.value

        val hasExtras = storeOwner as? HasDefaultViewModelProviderFactory
        // The owner is resolved through lazy.value first, and the fragment is consulted only when
        // that owner offers no default factory.
        val extras = hasExtras?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
        return extras
    }
}
