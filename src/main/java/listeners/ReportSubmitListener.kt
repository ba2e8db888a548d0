package listeners

import android.app.AlertDialog
import android.view.View
import android.widget.Toast
import com.torvavik.screens.lanvaro.CommentsActivity

/**
 * Send button of the report dialog on the comments screen: logs the report of the shown post with
 * the chosen reason and the typed text, closes the dialog and thanks the user. Kind 1 is the only
 * kind; the report goes out as an analytics event, since the server has no report endpoint.
 */
class ReportSubmitListener(
    private val activity: CommentsActivity,
    private val dialog: AlertDialog,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val post = activity.post
        activity.analytics.logEvent(
            "Reported_post",
            content = activity.typedText,
            reason = activity.reportReason,
            creatorName = post?.createdBy?.name,
            postId = post?.postID,
            isPendingPost = activity.isPendingPost,
        )
        dialog.dismiss()
        Toast.makeText(activity, "Thank you, report sent for review!!", Toast.LENGTH_SHORT).show()
    }
}
