package app.fragment.hilt

import android.widget.RadioGroup
import android.widget.Toast
import app.binding.BlockDialogBinding
import com.app.sploot.R

class BlockReasonListener(
	private val blockViewBinding: BlockDialogBinding,
	private val host: FeedPostPresenter
) : RadioGroup.OnCheckedChangeListener {
	override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
		// Every reason but "Other reasons" enables submit, so "Other reasons" alone cannot be
		// submitted.
		when (checkedId) {
			R.id.report_false_info -> {
				host.reportReason = "False Information"
				blockViewBinding.submitButton.isEnabled = true
			}
			R.id.report_hateful_content -> {
				host.reportReason = "Hateful or Abusive content"
				blockViewBinding.submitButton.isEnabled = true
			}
			R.id.report_other -> {
				host.reportReason = "Other reasons"
				blockViewBinding.submitButton.isEnabled = false
			}
			R.id.report_spam -> {
				host.reportReason = "Spam"
				blockViewBinding.submitButton.isEnabled = true
			}
			R.id.report_sexual_content -> {
				host.reportReason = "Sexual Content"
				blockViewBinding.submitButton.isEnabled = true
			}
			else -> {
				// Also reached with -1 when the group is cleared; reportReason keeps its previous
				// value.
				Toast.makeText(
					host.context,
					"No reason Selected",
					Toast.LENGTH_SHORT
				)
					.show()
				blockViewBinding.submitButton.isEnabled = false
			}
		}
	}
}
