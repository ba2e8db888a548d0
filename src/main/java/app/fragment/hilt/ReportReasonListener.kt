/*
 * Listens to the report dialog's radio group. For each known button id it writes a fixed reason
 * text to the presenter's reportReason and sets the send button's enabled state to match. The
 * mapping is the same as the block dialog's, but there is exactly one non-null host.
 */
package app.fragment.hilt

import android.widget.RadioGroup
import android.widget.Toast
import app.binding.ReportDialogBinding
import com.app.sploot.R

internal class ReportReasonListener(
	private val reportViewBinding: ReportDialogBinding,
	private val host: FeedPostPresenter
) : RadioGroup.OnCheckedChangeListener {

	override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
		when (checkedId) {
			R.id.report_false_info -> {
				host.reportReason = "False Information"
				reportViewBinding.sendReportButton.isEnabled = true
			}
			R.id.report_hateful_content -> {
				host.reportReason = "Hateful or Abusive content"
				reportViewBinding.sendReportButton.isEnabled = true
			}
			// "Other reasons" is stored but sending stays disabled.
			R.id.report_other -> {
				host.reportReason = "Other reasons"
				reportViewBinding.sendReportButton.isEnabled = false
			}
			R.id.report_spam -> {
				host.reportReason = "Spam"
				reportViewBinding.sendReportButton.isEnabled = true
			}
			R.id.report_sexual_content -> {
				host.reportReason = "Sexual Content"
				reportViewBinding.sendReportButton.isEnabled = true
			}
			else -> {
				// An unmatched id keeps the previous reason yet disables sending.
				Toast.makeText(
					host.context,
					"No reason Selected",
					Toast.LENGTH_SHORT
				)
					.show()
				reportViewBinding.sendReportButton.isEnabled = false
			}
		}
	}
}
