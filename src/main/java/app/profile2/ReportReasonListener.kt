/*
 * Reacts to a selection in the report dialog's radio group by saving the reason's label to
 * savedPosts.pollId and setting whether the send button is enabled. The four fixed reasons enable
 * it, while "Other reasons" records its label but disables sending.
 */
package app.profile2

import android.widget.RadioGroup
import android.widget.Toast
import app.binding.ReportDialogBinding
import com.app.sploot.R
import com.torvavik.screens.userprofile.SavedPosts

class ReportReasonListener(
    private val reportDialog: ReportDialogBinding,
    private val savedPosts: SavedPosts,
) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(radioGroup: RadioGroup?, checkedId: Int) {
        when (checkedId) {
            R.id.report_spam -> {
                savedPosts.pollId = "Spam"
                reportDialog.sendReportButton.isEnabled = true
            }

            R.id.report_false_info -> {
                savedPosts.pollId = "False Information"
                reportDialog.sendReportButton.isEnabled = true
            }

            R.id.report_hateful_content -> {
                savedPosts.pollId = "Hateful or Abusive content"
                reportDialog.sendReportButton.isEnabled = true
            }

            R.id.report_sexual_content -> {
                savedPosts.pollId = "Sexual Content"
                reportDialog.sendReportButton.isEnabled = true
            }

            R.id.report_other -> {
                savedPosts.pollId = "Other reasons"
                reportDialog.sendReportButton.isEnabled = false
            }

            else -> {
                // Reached for any other id, such as -1 when the group's check is cleared, so
                // pollId keeps its earlier value and a toast appears.
                Toast.makeText(savedPosts, "No reason Selected", Toast.LENGTH_SHORT).show()
                reportDialog.sendReportButton.isEnabled = false
            }
        }
    }
}
