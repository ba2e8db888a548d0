/*
 * Fetches a post's poll details through the feed view model's repository and passes the result to
 * PollDataObserver, which writes the two Compose states. The fragment, the post and both states
 * are fixed at construction.
 */
package app.lanvaro

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Observer
import com.torvavik.model.feed.PostModel
import com.torvavik.screens.lanvaro.model.PollDetailModel
import app.di2.GetPollDataByIdContinuation
import networking.NetworkResponse
import networking.resultLiveData

/**
 * Poll Data loading and processing
 */
class PollDataLoader(
    private val fragment: LanvaRoFragment,
    private val post: PostModel,
    private val pollDetailState: MutableState<PollDetailModel?>,
    private val totalVotesCountState: MutableState<Int?>
) {
    fun load() {
        val model = fragment.feedViewModel
        val postID = post.postID
        val repository = model.postRepository
        // The LiveData wraps a GetPollDataByIdContinuation call for this post's ID.
        val data = resultLiveData { GetPollDataByIdContinuation(repository, postID).invoke() as NetworkResponse<*> }
        // observeForever has no lifecycle owner, so each load() call adds one more observer that
        // nothing here removes.
        data.observeForever(Observer(PollDataObserver(pollDetailState, totalVotesCountState)))
    }
}
