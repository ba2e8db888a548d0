/*
 * Turns the checked radio button of the block dialog into a reason string, stored on the owner's
 * reportReason. It also decides whether the dialog's submit button is enabled. Four reasons enable
 * submit, and every other choice leaves it disabled.
 */
package app.search

import android.widget.RadioGroup
import android.widget.Toast
import app.binding.BlockDialogBinding
import com.app.sploot.R

class BlockReasonListener(
    private val owner: SearchPostsFragment,
    private val blockDialogView: BlockDialogBinding
) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        when (checkedId) {
            R.id.report_spam -> {
                owner.reportReason = "Spam"
                blockDialogView.submitButton.isEnabled = true
            }
            R.id.report_false_info -> {
                owner.reportReason = "False Information"
                blockDialogView.submitButton.isEnabled = true
            }
            R.id.report_sexual_content -> {
                owner.reportReason = "Sexual Content"
                blockDialogView.submitButton.isEnabled = true
            }
            R.id.report_hateful_content -> {
                owner.reportReason = "Hateful or Abusive content"
                blockDialogView.submitButton.isEnabled = true
            }
            // Other reasons still records its text but keeps submit disabled.
            R.id.report_other -> {
                owner.reportReason = "Other reasons"
                blockDialogView.submitButton.isEnabled = false
            }
            else -> {
                // Any other id, such as -1 when the group's check is cleared, keeps the previous
                // reason, shows a toast and disables submit.
                Toast.makeText(owner.context, "No reason Selected", Toast.LENGTH_SHORT).show()
                blockDialogView.submitButton.isEnabled = false
            }
        }
    }
}
