package app.lanvaro

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Observer
import com.torvavik.model.feed.PostModel

/**
 * Flips [flag], then sends the new value for the post's id.
 *
 * `flag` is read again after the write so the request carries the new value.
 */
internal class ToggleBookmarkAction(
    private val flag: MutableState<Boolean>,
    private val model: PostModel?,
    private val viewModel: LanvaRoFragment,
) : () -> Unit {

    override fun invoke() {
        // The flag flips before the id check, so the UI changes even when the post has no id.
        flag.value = !PostItemRenderer.isSaved(flag)
        val postId: String? = model?.postID
        if (postId != null) {
            val liveData = viewModel.feedViewModel.bookmarkPost(postId, PostItemRenderer.isSaved(
                flag
            ))
            // The response is ignored; only sending the request matters here.
            liveData.observeForever(Observer(NoOpConsumer2))
        }
    }
}
