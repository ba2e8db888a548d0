/*
 * Hands back the same Fragment it holds on every invocation.
 */
package app.dashboard

import androidx.fragment.app.Fragment

class FragmentSupplier(
    private val fragment: Fragment,
) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
