/*
 * Builds an Intent to the comments screen from the fragment's activity and starts it, carrying the
 * post's ID and its Gson JSON form as extras.
 */
package app.lanvaro

import android.content.Intent
import app.util4.gson
import com.torvavik.model.feed.PostModel
import com.torvavik.screens.lanvaro.CommentsActivity

/** Opens the comments screen for a post, passing the post as JSON. */
class OpenCommentsAction4(
    private val post: PostModel?,
    private val fragment: LanvaRoFragment,
) : Function0<Unit> {
    override fun invoke() {
        val json = gson.toJson(post)
        fragment.startActivity(
            Intent(fragment.requireActivity(), CommentsActivity::class.java).apply {
                // A null post gives a null ID extra.
                putExtra("SELECTED_POSITION", post?.postID)
                putExtra("SELECTED_FEED", json)
            },
        )
    }
}
