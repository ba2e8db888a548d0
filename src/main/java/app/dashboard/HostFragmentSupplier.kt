/*
 * Returns the host Fragment given at construction, unchanged, on each call.
 */
package app.dashboard

import androidx.fragment.app.Fragment

class HostFragmentSupplier(
    private val fragment: Fragment,
) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
