/*
 * Returns the fragment from ParentFragmentSupplier as a ViewModelStoreOwner, calling that supplier
 * on each invocation.
 */
package app.dashboard

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProvider(
    private val parentFragment: ParentFragmentSupplier,
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = parentFragment()
}
