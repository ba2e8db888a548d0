/*
 * Reacts to a cancellation event from the view model. It shows a toast, puts the list into its
 * refreshing state, clears it through resetList and asks the view model to fetch walks again.
 */
package app.walks

import android.widget.Toast
import androidx.lifecycle.Observer

class WalkCancelledObserver(
    private val fragment: WalkBookingsFragment
) : Observer<String?> {
    /**
     * The emitted value is not used; any emission counts as a cancellation.
     */
    override fun onChanged(child: String?) {     
        val context = fragment.requireContext()
        Toast.makeText(context, "Walk Cancelled", Toast.LENGTH_SHORT).show()
        // The refresh spinner is set before the reload so it shows while walks are fetched again.
        fragment.binding.swipeRefresh.isRefreshing = true
        fragment.resetList()
        fragment.viewModel.fetchWalks()
    }   
}
