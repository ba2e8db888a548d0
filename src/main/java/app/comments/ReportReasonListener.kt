/*
 * Maps a report radio-button id to a reason label and stores it on the object that kind selects.
 * With kind 0, owner and target are cast to CommentActionsHandler and CommentsAdapter, and only
 * reportReason is set. Any other kind casts them to SavedPosts and BlockDialogBinding, sets pollId
 * and toggles the submit button. A wrong pairing of kind and objects fails with ClassCastException
 * on the first check change.
 */
package app.comments

import android.widget.RadioGroup
import android.widget.Toast
import app.binding.BlockDialogBinding
import com.app.sploot.R
import com.torvavik.screens.userprofile.SavedPosts

class ReportReasonListener(private val owner: Any, private val target: Any, private val kind: Int)
    : RadioGroup.OnCheckedChangeListener {

    override fun onCheckedChanged(radioGroup: RadioGroup?, checkedId: Int) {
        when (kind) {
            0 -> {
                val x = owner as CommentActionsHandler
                val adapter = target as CommentsAdapter
                // An unknown id, including -1 after the group is cleared, keeps the previous
                // reason and shows a toast.
                when(checkedId) { R.id.report_sexual_content -> { x.reportReason = "Sexual Content" }
                    R.id.report_spam -> { x.reportReason = "Spam" }
                    R.id.report_hateful_content -> { x.reportReason = "Hateful or Abusive content" }
                    R.id.report_other -> { x.reportReason = "Other reasons" }
                    R.id.report_false_info -> { x.reportReason = "False Information" }
                    else -> Toast.makeText(adapter.activity, "No reason Selected",
                        Toast.LENGTH_SHORT).show() }
            } // Comment report reason
            else -> {
                val x = owner as SavedPosts//The listener associated with saved posts
                val y = target as BlockDialogBinding
                when(checkedId) { R.id.report_sexual_content -> { x.pollId = "Sexual Content";y.submitButton.isEnabled=true }
                    R.id.report_spam -> { x.pollId = "Spam";y.submitButton.isEnabled=true }
                    R.id.report_hateful_content -> { x.pollId = "Hateful or Abusive content";y.submitButton.isEnabled=true }
                    // Other reasons and unknown ids disable submit; the four named reasons enable
                    // it.
                    R.id.report_other -> { x.pollId = "Other reasons";y.submitButton.isEnabled=false }
                    R.id.report_false_info -> { x.pollId = "False Information";y.submitButton.isEnabled=true }
                    else -> {
                        Toast.makeText(x.context, "No reason Selected", Toast.LENGTH_SHORT).show()
                        y.submitButton.isEnabled=false
                    }
                }
            }// Saved Posts reason
        }
    }
}
