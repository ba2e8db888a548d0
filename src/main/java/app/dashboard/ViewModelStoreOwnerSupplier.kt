/*
 * Returns the fragment from FragmentSupplier as a ViewModelStoreOwner, calling the supplier on
 * every invocation.
 */
package app.dashboard

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerSupplier(
    private val fragmentSupplier: FragmentSupplier,
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = fragmentSupplier()
}
