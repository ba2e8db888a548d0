/*
 * Handles a tap on a poll option. The tap is refused if the current user's ID is already among any
 * option's upvotes or if a vote is in flight. Otherwise it marks the option selected, sets the
 * voting flag and sends the vote through the fragment's view model. Responses go to
 * PollResultsHandler, which updates the shared poll, selection, voter and percent states.
 */
package app.lanvaro

import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Observer
import com.torvavik.model.feed.PostModel
import com.torvavik.screens.lanvaro.model.PollDetailModel
import com.torvavik.screens.lanvaro.model.PollOption
import networking.NetworkResponse

class VoteClickAction(
    private val owner: LanvaRoFragment,
    private val option: PollOption,
    private val post: PostModel,
    private val pollState: MutableState<PollDetailModel?>,
    private val votingState: MutableState<Boolean>,
    private val selectedIdState: MutableState<String?>,
    private val votesState: MutableState<Int>,
    private val percentState: MutableState<Float>,
) : Function0<Unit> {
    override fun invoke() {
        val hasVoted =
            pollState.value?.polls?.any { pollItem ->
                pollItem?.upvotes?.contains(owner.currentUser?.id) == true
            } == true
        if (hasVoted) {
            Toast.makeText(
                owner.requireActivity(),
                "You've already participated in this poll",
                Toast.LENGTH_SHORT,
            ).show()
            return
        }
        // The voting flag blocks repeated taps while a request is pending.
        if (votingState.value) return
        selectedIdState.value = option.id
        votingState.value = true
        val resultsHandler = PollResultsHandler(
            option = option,
            detailState = pollState,
            idState = selectedIdState,
            votersState = votesState,
            percentState = percentState,
        )
        // The vote uses the id just stored in selectedIdState, and a null option id is sent as an
        // empty string.
        owner.feedViewModel.votePoll(
            post.postID,
            selectedIdState.value.orEmpty(),
        ).observeForever(
            Observer { result ->
                resultsHandler(result)
                // Once the vote has answered, success or failure, taps are taken again.
                if (result.type != NetworkResponse.ResponseType.LOADING) votingState.value = false
            },
        )
    }
}
