package app.search

import android.app.AlertDialog
import android.content.DialogInterface
import android.view.View
import android.widget.Toast
import com.torvavik.model.feed.PostModel

/**
 * Submit of the posts tab's block dialog: the picked reason, or the typed text when "Other
 * reasons" was picked, blocks the post; the dialog then closes.
 */
class BlockSubmitListener(
    private val fragment: SearchPostsFragment,
    private val post: PostModel,
    private val dialog: AlertDialog
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val reason = if (fragment.reportReason == "Other reasons") fragment.draftText else fragment.reportReason
        fragment.feedViewModel.blockPost(post.postID, reason).observe(fragment.viewLifecycleOwner) {}
        dialog.dismiss()
    }
}

/**
 * Send of the posts tab's report dialog (kind 0): the picked reason, or the typed text when
 * "Other reasons" was picked, reports the post; the dialog then closes with a thank-you.
 */
class ReportSendListener(
    private val fragment: SearchPostsFragment,
    private val post: PostModel,
    private val dialog: AlertDialog,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val reason = if (fragment.reportReason == "Other reasons") fragment.draftText else fragment.reportReason
                fragment.feedViewModel.reportPost(post, reason).observe(fragment.viewLifecycleOwner) {}
                dialog.dismiss()
                Toast.makeText(fragment.requireContext(), "Thank you, report sent for review!!", Toast.LENGTH_SHORT).show()
            }
        }
    }
}

/** Close of the block dialog (kind 0). */
class BlockCancelListener(private val dialog: AlertDialog, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> dialog.dismiss()
        }
    }
}

/** Cancel of the delete dialog. */
class DialogCancelListener(private val dialog: AlertDialog) : View.OnClickListener {
    override fun onClick(view: View?) {
        dialog.dismiss()
    }
}

/** Cancel or close of a dialog: kind 1 the saved posts' block dialog, kind 12 the posts tab's report dialog. */
class DismissDialogClickListener(private val dialog: DialogInterface, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            1, 12 -> dialog.dismiss()
        }
    }
}
