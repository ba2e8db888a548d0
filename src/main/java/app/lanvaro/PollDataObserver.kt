/*
 * Turns a poll response into Compose state. On SUCCESS it unwraps the nested ResultsResponse
 * payload as a PollDetailModel and stores it, then sets the vote total. Any other response type
 * leaves both states unchanged.
 */
package app.lanvaro

import androidx.compose.runtime.MutableState
import networking.NetworkResponse
import com.torvavik.networking.api.ResultsResponse
import com.torvavik.screens.lanvaro.model.PollDetailModel

class PollDataObserver(private val pollDetailState: MutableState<PollDetailModel?>, private val totalVotesCountState: MutableState<Int?>) : (NetworkResponse<*>?) -> Unit {
    override fun invoke(networkResponse: NetworkResponse<*>?) {
        if (networkResponse!!.type === NetworkResponse.ResponseType.SUCCESS) {
            val pollData = (networkResponse.data as ResultsResponse<*>?)?.data?.data as PollDetailModel?
            pollDetailState.value = pollData

            // The total is the sum of upvote list sizes across all options. For example, options
            // with 3 and 2 upvotes give 5. A null payload or null polls gives 0.
            var totalVotes = 0
            pollDetailState.value?.polls?.forEach { pollOption ->
                totalVotes += pollOption.upvotes.size
            }
            totalVotesCountState.value = totalVotes
        }
    }
}
