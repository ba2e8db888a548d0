/*
 * Keeps the comments screen's report reason and the block dialog's submit button in step with the
 * checked radio button. Four specific options set the reason and enable submit. "Other reasons"
 * sets only the text. Any other id, including -1 when the group is cleared, shows a toast and
 * disables submit.
 */
package app.lanvaro

import android.widget.RadioGroup
import android.widget.Toast
import app.binding.BlockDialogBinding
import com.app.sploot.R
import com.torvavik.screens.lanvaro.CommentsActivity

class ReportReasonListener(
    private val reportBinding: BlockDialogBinding,
    private val activity: CommentsActivity,
) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        when (checkedId) {
            R.id.report_sexual_content -> {
                // These strings are what MultiActionClickListener logs as the report reason.
                activity.reportReason = "Sexual Content"
                reportBinding.submitButton.isEnabled = true
            }

            R.id.report_hateful_content -> {
                activity.reportReason = "Hateful or Abusive content"
                reportBinding.submitButton.isEnabled = true
            }

            R.id.report_false_info -> {
                activity.reportReason = "False Information"
                reportBinding.submitButton.isEnabled = true
            }

            R.id.report_spam -> {
                activity.reportReason = "Spam"
                reportBinding.submitButton.isEnabled = true
            }

            R.id.report_other -> {
                // The submit button is not changed here, so it keeps the state left by the
                // previous selection and stays disabled if nothing enabled it before.
                activity.reportReason = "Other reasons"
            }

            else -> {
                Toast
                    .makeText(
                        activity,
                        "No reason Selected",
                        Toast.LENGTH_SHORT,
                    ).show()
                reportBinding.submitButton.isEnabled = false
            }
        }
    }
}
