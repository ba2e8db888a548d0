/*
 * Handles selection changes in a report dialog's reason radio group. Each of the five known
 * buttons writes a fixed reason label into the view's pendingText and turns the dialog's send
 * button on or off.
 */
package app.userprofile

import android.widget.RadioGroup
import android.widget.Toast
import app.binding.ReportDialogBinding
import com.app.sploot.R
import com.torvavik.screens.userProfilePublic.activities.PublicMemoriesExtendedView

class ReportReasonListener(
    private val reportDialog: ReportDialogBinding,
    private val view: PublicMemoriesExtendedView
) : RadioGroup.OnCheckedChangeListener {

    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        when (checkedId) {
            R.id.report_false_info -> {
                view.pendingText = "False Information"
                reportDialog.sendReportButton.isEnabled = true
            }
            R.id.report_hateful_content -> {
                view.pendingText = "Hateful or Abusive content"
                reportDialog.sendReportButton.isEnabled = true
            }
            R.id.report_spam -> {
                view.pendingText = "Spam"
                reportDialog.sendReportButton.isEnabled = true
            }
            // Other reasons still records a label but leaves sending disabled. Nothing in this
            // listener turns the button back on for this choice.
            R.id.report_other -> {
                view.pendingText = "Other reasons"
                reportDialog.sendReportButton.isEnabled = false
            }
            R.id.report_sexual_content -> {
                view.pendingText = "Sexual Content"
                reportDialog.sendReportButton.isEnabled = true
            }
            else -> {
                Toast.makeText(view.activity, "No reason Selected", Toast.LENGTH_SHORT).show()
                reportDialog.sendReportButton.isEnabled = false
            }
        }
    }
}
