package app.medical

import android.app.AlertDialog
import android.view.View
import android.widget.Toast
import app.fragment.hilt.FeedBlockFragment
import com.torvavik.model.feed.PostModel

/**
 * Send button of the report dialog on a public profile's posts: logs the report of [post] with the
 * chosen reason and the typed text, closes the dialog and thanks the user. Kind 3 is the only kind;
 * the report goes out as an analytics event, as on the comments screen.
 */
class ReportSubmitListener(
    private val fragment: FeedBlockFragment,
    private val post: PostModel,
    private val dialog: AlertDialog,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.analytics.logEvent(
            "Reported_post",
            content = fragment.reportText,
            reason = fragment.pendingText,
            creatorName = post.createdBy?.name,
            postId = post.postID,
        )
        dialog.dismiss()
        Toast.makeText(fragment.requireContext(), "Thank you, report sent for review!!", Toast.LENGTH_SHORT).show()
    }
}
