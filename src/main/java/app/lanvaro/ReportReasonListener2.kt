/*
 * One RadioGroup listener serves four report and block dialogs. switching_field picks the host and
 * binding type: 0 is CommentsActivity with ReportDialogBinding, 1 is FeedReportFragment with
 * BlockDialogBinding, 2 is PublicMemoriesExtendedView with BlockDialogBinding, and any other value
 * is FeedBlockFragment with ReportDialogBinding. In every branch the checked button ID maps to a
 * reason label, which is stored on the host as reportReason, currentQuery or pendingText. The
 * branch then enables or disables the dialog's send or submit button. target and binding must
 * match switching_field, or the casts throw ClassCastException.
 */
package app.lanvaro

import android.widget.RadioGroup
import android.widget.Toast
import com.app.sploot.R
import com.torvavik.screens.lanvaro.CommentsActivity
import com.torvavik.screens.userProfilePublic.activities.PublicMemoriesExtendedView
import androidx.viewbinding.ViewBinding
import app.binding.ReportDialogBinding
import app.binding.BlockDialogBinding
import app.search.FeedReportFragment
import app.fragment.hilt.FeedBlockFragment

/**
 * The target, binding and switching_field never change after construction, so each instance stays
 * tied to one screen.
 */
class ReportReasonListener2(@JvmField val target: Any, @JvmField val binding: ViewBinding, @JvmField val switching_field: Int) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(radioGroup: RadioGroup, i: Int) {
        when (switching_field) {
            // For case 0, the label goes into the activity's reportReason.
            0 -> with(target as CommentsActivity) {
                val reportDialog = this@ReportReasonListener2.binding as ReportDialogBinding
                when (i) {
                    R.id.report_false_info -> {
                        reportReason = "False Information"
                        reportDialog.sendReportButton.isEnabled = true
                    }
                    R.id.report_hateful_content -> {
                        reportReason = "Hateful or Abusive content"
                        reportDialog.sendReportButton.isEnabled = true
                    }
                    // Selecting Other records the label without touching the send button, so the
                    // button keeps whatever enabled state it already had.
                    R.id.report_other -> {
                        reportReason = "Other reasons"
                    }
                    R.id.report_sexual_content -> {
                        reportReason = "Sexual Content"
                        reportDialog.sendReportButton.isEnabled = true
                    }
                    R.id.report_spam -> {
                        reportReason = "Spam"
                        reportDialog.sendReportButton.isEnabled = true
                    }
                    else -> {
                        // This branch runs for any ID not listed, including -1, which RadioGroup
                        // passes when the check is cleared. The 0 duration is Toast.LENGTH_SHORT.
                        Toast.makeText(this, "No reason Selected", 0).show()
                        reportDialog.sendReportButton.isEnabled = false
                    }
                }
            }
            // For case 1, the label goes into the fragment's currentQuery.
            1 -> with(target as FeedReportFragment) {
                val blockDialog = binding as BlockDialogBinding
                when (i) {
                    R.id.report_false_info -> {
                        currentQuery = "False Information"
                        blockDialog.submitButton.isEnabled = true
                    }
                    R.id.report_hateful_content -> {
                        currentQuery = "Hateful or Abusive content"
                        blockDialog.submitButton.isEnabled = true
                    }
                    R.id.report_other -> {
                        currentQuery = "Other reasons"
                        // Other disables submit here, so only a specific reason such as Spam
                        // allows submitting.
                        blockDialog.submitButton.isEnabled = false
                    }
                    R.id.report_sexual_content -> {
                        currentQuery = "Sexual Content"
                        blockDialog.submitButton.isEnabled = true
                    }
                    R.id.report_spam -> {
                        currentQuery = "Spam"
                        blockDialog.submitButton.isEnabled = true
                    }
                    else -> {
                        Toast.makeText(getContext(), "No reason Selected", 0).show()
                        blockDialog.submitButton.isEnabled = false
                    }
                }
            }
            // For case 2, the label goes into pendingText and the button is toggled on the block
            // dialog.
            2 -> with(target as PublicMemoriesExtendedView) {
                val blockDialog = this@ReportReasonListener2.binding as BlockDialogBinding
                when (i) {
                    R.id.report_false_info -> {
                        pendingText = "False Information"
                        blockDialog.submitButton.isEnabled = true
                    }
                    R.id.report_hateful_content -> {
                        pendingText = "Hateful or Abusive content"
                        blockDialog.submitButton.isEnabled = true
                    }
                    R.id.report_other -> {
                        // As in case 1, choosing Other leaves the submit button disabled.
                        pendingText = "Other reasons"
                        blockDialog.submitButton.isEnabled = false
                    }
                    R.id.report_sexual_content -> {
                        pendingText = "Sexual Content"
                        blockDialog.submitButton.isEnabled = true
                    }
                    R.id.report_spam -> {
                        pendingText = "Spam"
                        blockDialog.submitButton.isEnabled = true
                    }
                    else -> {
                        // The activity itself serves as the Toast context.
                        Toast.makeText(this, "No reason Selected", 0).show()
                        blockDialog.submitButton.isEnabled = false
                    }
                }
            }
            else -> with(target as FeedBlockFragment) {
                // Any switching_field other than 0, 1 or 2 falls through to this branch. For
                // example, 3 lands here and the target is cast to FeedBlockFragment.
                val reportDialog = binding as ReportDialogBinding
                when (i) {
                    R.id.report_false_info -> {
                        pendingText = "False Information"
                        reportDialog.sendReportButton.isEnabled = true
                    }
                    R.id.report_hateful_content -> {
                        pendingText = "Hateful or Abusive content"
                        reportDialog.sendReportButton.isEnabled = true
                    }
                    R.id.report_other -> {
                        pendingText = "Other reasons"
                        // Choosing Other disables the send button here, the same as in cases 1 and
                        // 2.
                        reportDialog.sendReportButton.isEnabled = false
                    }
                    R.id.report_sexual_content -> {
                        pendingText = "Sexual Content"
                        reportDialog.sendReportButton.isEnabled = true
                    }
                    R.id.report_spam -> {
                        pendingText = "Spam"
                        reportDialog.sendReportButton.isEnabled = true
                    }
                    else -> {
                        // The toast uses the fragment's current context from getContext().
                        Toast.makeText(getContext(), "No reason Selected", 0).show()
                        reportDialog.sendReportButton.isEnabled = false
                    }
                }
            }
        }
    }
}
