/*
 * Opens CommentsActivity for a post, passing its id under SELECTED_POSITION and the whole post as
 * Gson JSON under SELECTED_FEED.
 */
package app.lanvaro

import android.content.Intent
import com.torvavik.model.feed.PostModel
import com.torvavik.screens.lanvaro.CommentsActivity
import app.util4.gson

class OpenCommentsAction3(private val post: PostModel?, private val fragment: LanvaRoFragment) : () -> Unit {
    override fun invoke() {
        // A null post serializes to the JSON text null, and the id extra is then null too.
        val json = gson.toJson(post)
        val intent = Intent(fragment.requireActivity(), CommentsActivity::class.java).apply {
            putExtra("SELECTED_POSITION", post?.postID)
            putExtra("SELECTED_FEED", json)
        }
        fragment.startActivity(intent)
    }
}
