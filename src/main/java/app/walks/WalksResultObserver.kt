/*
 * Handles a network result for the walks list. It stops the pull-to-refresh spinner for any
 * response. On success with a non-null list, it switches between the list and the empty view and
 * shows the SOS button only when walks exist. It then submits at most the first two walks to the
 * paging adapter.
 */
package app.walks

import android.view.View
import app.util4.setVisible
import com.torvavik.networking.api.ResultsResponse
import networking.NetworkResponse
import androidx.paging.PagingData
import com.torvavik.screens.dogWalking.datamodel.ScheduledWalksResponse

class WalksResultObserver(
    private val fragment: PlansFragment
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val response = value as NetworkResponse<*>
        // This runs before the type check, so every response ends the refresh animation.
        fragment.binding.swipeRefresh.setRefreshing(false)
        // Other response types change nothing else, leaving the previous list on screen.
        if (response.type == NetworkResponse.ResponseType.SUCCESS) {
            // Step 1: Get data safely
            val list: List<*>? = (response.data as ResultsResponse<*>?)
                ?.takeIf { it.data != null }
                ?.data
                ?.data as List<*>?

            if (list != null) {
                // Step 2: Toggle visibility based on list size
                if (list.isEmpty()) {
                    // An empty list hides the list and shows the empty view; three walks show the
                    // list, but only two of them are submitted.
                    fragment.binding.walksList.visibility = View.GONE
                    fragment.binding.emptyView.visibility = View.VISIBLE
                } else {
                    fragment.binding.walksList.visibility = View.VISIBLE
                    fragment.binding.emptyView.visibility = View.GONE
                }

                // Step 3: Handle SOS button
                val sosButton = fragment.binding.btnSos
                sosButton.setVisible(list.isNotEmpty())

                // Step 4: Submit data with limited list
                fragment.scheduledWalkAdapter.submitData(
                    fragment.lifecycle,
                    PagingData.from(
                        list.take(2) as List<ScheduledWalksResponse>
                    )
                )
            }
        }
    }
}
