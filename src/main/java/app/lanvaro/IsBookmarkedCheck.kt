/*
 * Builds a new Boolean state that is true when the current user's id is in the post's bookmarkedBy
 * list.
 */
package app.lanvaro

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.torvavik.model.feed.PostModel

/** `{ mutableStateOf(model?.bookmarkedBy?.contains(viewModel.currentUser?.id) == true) }` */
internal class IsBookmarkedCheck(
    private val model: PostModel?,
    private val viewModel: LanvaRoFragment,
) : () -> MutableState<Boolean> {

    override fun invoke(): MutableState<Boolean> {
        val bookmarks = model?.bookmarkedBy
        // A null model or null list gives false, and each call returns a fresh state that does not
        // follow later changes to the list.
        val isBookmarked = if (bookmarks != null) {
            val me = viewModel.currentUser
            bookmarks.contains(me?.id)
        } else {
            false
        }
        return mutableStateOf(isBookmarked)
    }
}
