package app.comments

import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.torvavik.model.feed.NewCommentModel

/**
 * Send button of the report dialog opened on a reply: logs the report of the comment with the
 * reason and text the handler collected, closes the dialog and thanks the user.
 */
class ReportSubmitClickListener(
    private val adapter: CommentsAdapter,
    private val comment: NewCommentModel,
    private val handler: CommentActionsHandler,
    private val dialog: AlertDialog,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        adapter.analytics.logEvent(
            "Reported_comment",
            content = handler.reportText,
            reason = handler.reportReason,
            creatorName = comment.createdBy.name,
            contentID = comment.id,
            postId = comment.postId,
            isPendingPost = false,
        )
        dialog.dismiss()
        Toast.makeText(adapter.activity, "Thank you, report sent for review!!", Toast.LENGTH_SHORT).show()
    }
}
