/*
 * Returns the parent Fragment stored at construction on each call.
 */
package app.dashboard

import androidx.fragment.app.Fragment

class ParentFragmentSupplier(
    private val fragment: Fragment,
) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
