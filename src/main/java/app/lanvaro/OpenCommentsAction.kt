/*
 * Opens CommentsActivity for one post, passing its postID under SELECTED_POSITION and the post
 * serialized to JSON under SELECTED_FEED.
 */
package app.lanvaro

import android.content.Intent
import app.util4.gson
import com.torvavik.model.feed.PostModel
import com.torvavik.screens.lanvaro.CommentsActivity

class OpenCommentsAction(
    private val postModel: PostModel?,
    private val fragment: LanvaRoFragment
) : () -> Unit {
    /**
     * requireActivity throws IllegalStateException if the fragment is not attached, so this must
     * run while it is.
     */
    override fun invoke() {
        val jsonString = gson.toJson(postModel)
        val intent = Intent(
            fragment.requireActivity(), CommentsActivity::class.java
        )
        intent.putExtra("SELECTED_POSITION", postModel?.postID)
        intent.putExtra("SELECTED_FEED", jsonString)
        fragment.startActivity(intent)
    }
}
