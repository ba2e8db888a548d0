/*
 * Presents the host fragment from HostFragmentSupplier as a ViewModelStoreOwner, calling the
 * supplier on every invocation.
 */
package app.dashboard

import androidx.lifecycle.ViewModelStoreOwner

class HostViewModelStoreOwnerProvider(
    private val hostFragment: HostFragmentSupplier,
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = hostFragment()
}
