/*
 * Handles the response of an event search, acting only on a response whose type has ordinal 0.
 * Visible events are submitted to the fragment's events adapter, and the second list, its text
 * view and the separator are shown. When the data is null or empty, all three are hidden. Either
 * way the items container is hidden and the device vibrates for 50.
 */
package app.search

import android.view.View
import app.util4.hide
import app.util4.show
import com.torvavik.networking.api.ResultsResponse
import com.torvavik.screens.search.MixSearchEventModel
import networking.NetworkResponse

class EventsResultsHandler(private val fragment: SearchFragment) : (NetworkResponse<*>) -> Unit {
    override fun invoke(resp: NetworkResponse<*>) {
        if (resp.type.ordinal == 0) {
            val response = resp.data as ResultsResponse<List<MixSearchEventModel>>?
            val items = response?.data?.data
            val isEmpty = items == null || items.isEmpty()
            if (!isEmpty) {
                // Filtering runs after the emptiness check, so results that are all invisible
                // still show these views.
                fragment.eventsAdapter.differ.submitList(response?.data?.data?.filter { il ->
                    (il as MixSearchEventModel).isVisible
                }, null)
                fragment.binding.itemsContainer.visibility = View.GONE
                fragment.binding.secondList.visibility = View.VISIBLE
                fragment.binding.secondEmpty.visibility = View.VISIBLE
                fragment.binding.separator.show()
                SearchFragment.hideUi(fragment)
            } else {
                fragment.binding.itemsContainer.visibility = View.GONE
                fragment.binding.secondList.visibility = View.GONE
                fragment.binding.secondEmpty.visibility = View.GONE
                fragment.binding.separator.hide()
            }
            fragment.vibrate(50)
        }
    }
}
