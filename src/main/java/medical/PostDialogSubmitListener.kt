package medical

import android.app.AlertDialog
import android.view.View
import android.widget.Toast
import com.torvavik.model.feed.PostModel
import com.torvavik.screens.userProfilePublic.activities.PublicMemoriesExtendedView

/**
 * Send button of the block dialog on the memories screen (kind 2, the only kind): logs the block
 * with the chosen reason and the typed text, closes the dialog and thanks the user.
 */
class PostDialogSubmitListener(
    private val view: PublicMemoriesExtendedView,
    private val post: PostModel,
    private val dialog: AlertDialog,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        view.analytics.logEvent(
            "Blocked_post",
            content = view.reportText,
            reason = view.pendingText,
            creatorName = post.createdBy?.name,
            postId = post.postID,
        )
        dialog.dismiss()
        Toast.makeText(view, "Thank you, report sent for review!!", Toast.LENGTH_SHORT).show()
    }
}
