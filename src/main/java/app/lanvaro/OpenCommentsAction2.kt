/*
 * Opens the comments screen for a post. The post id goes into SELECTED_POSITION and the whole
 * post, serialized to JSON with Gson, goes into SELECTED_FEED.
 */
package app.lanvaro

import android.content.Intent
import app.util4.gson
import com.torvavik.model.feed.PostModel
import com.torvavik.screens.lanvaro.CommentsActivity

class OpenCommentsAction2(
    private val post: PostModel?,
    private val fragment: LanvaRoFragment
) : () -> Unit {
    override fun invoke() {
        // A null post serializes to the JSON text null.
        val selectedFeed = gson.toJson(post)
        val intent = Intent(fragment.requireActivity(), CommentsActivity::class.java)
        intent.putExtra("SELECTED_POSITION", post?.postID)
        intent.putExtra("SELECTED_FEED", selectedFeed)
        fragment.startActivity(intent)
    }
}
