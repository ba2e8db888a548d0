/*
 * Handles a failed plans refresh: it stops the swipe-refresh spinner, hides loading and shows the
 * error message as a short toast.
 */
package app.walks

import android.widget.Toast
import app.walks.PlansFragment

class RefreshErrorHandler(
    private val fragment: PlansFragment
) : Function1<String, Unit> {
    
    override fun invoke(errorMessage: String) {
        fragment.binding.swipeRefresh.isRefreshing=false
        fragment.hideLoading()
        Toast.makeText(fragment.requireContext(), errorMessage, Toast.LENGTH_SHORT).show()
    }
}
