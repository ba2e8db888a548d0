/*
 * Turns a vote response into poll state. On a response of the first declared ResponseType, it
 * stores the returned poll details, marks the voted option, and recomputes the voter count and the
 * option's percentage.
 */
package app.lanvaro

import androidx.compose.runtime.MutableState
import networking.NetworkResponse
import com.torvavik.networking.api.ResultsResponse
import com.torvavik.screens.lanvaro.model.PollDetailModel
import com.torvavik.screens.lanvaro.model.PollOption

/** Applies the poll details returned after a vote to the poll's state. */
class PollResultsHandler(
    private val option: PollOption,
    private val detailState: MutableState<PollDetailModel?>,
    private val idState: MutableState<String?>,
    private val votersState: MutableState<Int>,
    private val percentState: MutableState<Float>,
) : Function1<NetworkResponse<*>, Unit> {
    override fun invoke(result: NetworkResponse<*>) {
        // Any other response type leaves every state untouched.
        if (result.type == NetworkResponse.ResponseType.values()[0]) {
            val details = (result.data as ResultsResponse<*>?)?.data?.data as PollDetailModel?
            detailState.value = details
            idState.value = option.id
            val polls = detailState.value?.polls
            var totalVoters = 0
            polls?.forEach { pollItem -> totalVoters += pollItem.upvotes.size }
            votersState.value = totalVoters
            // The percentage is the option's upvote count over totalUpVotes times 100, so 3 of 12
            // gives 25.0. An option missing from the returned polls falls back to its own upvotes.
            percentState.value = if ((detailState.value?.totalUpVotes ?: 0) > 0) {
                (polls?.firstOrNull { it.id == option.id }?.upvotes?.size ?: option.upvotes.size)
                    .toFloat() / (detailState.value?.totalUpVotes ?: 1) * 100
            } else {
                0.0f
            }
        }
    }
}
