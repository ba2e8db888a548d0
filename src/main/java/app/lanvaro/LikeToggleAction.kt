/*
 * Like-button handler that updates the screen first and the server second: it flips the liked
 * state, moves the count by one in the same direction, then sends likePost with the new value.
 */
package app.lanvaro

import com.torvavik.model.feed.PostModel
import androidx.compose.runtime.MutableState as z1_2

class LikeToggleAction(
    private val postModel: PostModel?,
    private val likedState: z1_2<Boolean>,
    private val countState: z1_2<Int>,
    private val fragment: LanvaRoFragment
) : () -> Unit {
    override fun invoke() {
        // Example: if isLiked() is false and the count is 10, they become true and 11; a second
        // press returns them to false and 10.
        likedState.value = !likedState.isLiked()
        if (likedState.isLiked())
            countState.value++
        else countState.value--
        postModel?.let { model ->
            model.postID?.let {
                // Runs only when both postModel and its postID are non-null, otherwise only the
                // local state changes; the request's response goes to NoOpConsumer.
                fragment.feedViewModel
                    .likePost(it, likedState.isLiked())
                    .observe(fragment.viewLifecycleOwner, NoOpConsumer)
            }
        }
    }
}
