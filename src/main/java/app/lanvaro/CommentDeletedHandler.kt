/*
 * Callback that takes a comment id, shows a short "Comment deleted" toast, then asks the comments
 * screen to reload its comment list.
 */
package app.lanvaro

import android.widget.Toast
import com.torvavik.screens.lanvaro.CommentsActivity

class CommentDeletedHandler(
    private val activity: CommentsActivity,
) : (String) -> Unit {
    override fun invoke(commentId: String) {
        Toast
            .makeText(
                activity,
                "Comment deleted",
                Toast.LENGTH_SHORT,
            ).show()
        activity.reloadComments()
    }
}
