/*
 * Acts as the reply-level callback for one top-level comment. It relays submit, edit and
 * id-selection events to the adapter's shared actions, and opens a report dialog on delete. The
 * dialog keeps its state in reportReason and reportText: a ReportReasonListener sets the reason
 * from the radio group, and a text watcher copies the typed text. The adapter builds a new handler
 * on every bind, so these fields belong to one bound comment.
 */
package app.comments

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import app.binding.ReportDialogBinding
import callbacks2.NewCommentListener
import com.torvavik.model.feed.NewCommentModel
import app.jallerio.DialogDismissListener

class CommentActionsHandler(
    private val comment: NewCommentModel,
    private val holder: CommentsAdapter.CommentViewHolder,
    private val adapter: CommentsAdapter
) : NewCommentListener {
    var reportReason = ""
    var reportText = ""

    override fun onCommentSubmitted(commentsDTO: NewCommentModel) {
        adapter.actions.onCommentSubmitted(commentsDTO)
    }

    override fun onCommentEdited(comment: NewCommentModel) {
        // Forwards the comment this handler was created for, not the argument passed in.
        adapter.actions.onCommentEdited(this.comment)
    }

    override fun onCommentDeleted(commentsDTO: NewCommentModel) {
        val dialogLayout = ReportDialogBinding.inflate(LayoutInflater.from(holder.itemView.context))
        val dialogBuilder = AlertDialog.Builder(adapter.activity).setView(dialogLayout.rootView)
        val radioGroupListener = ReportReasonListener(this, adapter, 0)
        dialogLayout.reportTypeRg.setOnCheckedChangeListener(radioGroupListener)
        val alertDialog = dialogBuilder.show()

        dialogLayout.reportEt.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Updated on every keystroke, so the field always holds the box's current text.
                reportText = s.toString()
            }
        })
        val sendReportClickListener = ReportSubmitClickListener(adapter, commentsDTO, this, alertDialog)
        dialogLayout.sendReportButton.setOnClickListener(sendReportClickListener)

        val dismissListener = DialogDismissListener(alertDialog, 3)
        dialogLayout.cancelReport.setOnClickListener(dismissListener)
    }

    override fun onCommentIdSelected(commentID: String) {
        adapter.actions.onCommentIdSelected(commentID)
    }
}
