/*
 * Maps the checked radio button of the report dialog to a reason string stored on the fragment and
 * toggles the send button. Four fixed reasons enable sending, while "Other reasons" and any
 * unknown id disable it, and an unknown id also shows a toast.
 */
package app.search

import android.widget.RadioGroup
import android.widget.Toast
import app.binding.ReportDialogBinding
import com.app.sploot.R

class ReportReasonListener(
    private val dialog: SearchPostsFragment, private val binding: ReportDialogBinding
) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        when (checkedId) {
            R.id.report_sexual_content -> {
                dialog.reportReason = "Sexual Content"
                binding.sendReportButton.isEnabled = true
            }
            R.id.report_hateful_content -> {
                dialog.reportReason = "Hateful or Abusive content"
                binding.sendReportButton.isEnabled = true
            }
            R.id.report_false_info -> {
                dialog.reportReason = "False Information"
                binding.sendReportButton.isEnabled = true
            }
            R.id.report_spam -> {
                dialog.reportReason = "Spam"
                binding.sendReportButton.isEnabled = true
            }
            // A reason is stored here, yet the send button stays disabled.
            R.id.report_other -> {
                dialog.reportReason = "Other reasons"
                binding.sendReportButton.isEnabled = false
            }
            else -> {
                Toast.makeText(dialog.context, "No reason Selected", Toast.LENGTH_SHORT).show()
                binding.sendReportButton.isEnabled = false
            }
        }
    }

}
