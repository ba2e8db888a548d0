/*
 * Maps the checked radio button of a block dialog to a fixed reason text and toggles the dialog's
 * submit button. The reason is stored on whichever host was supplied, a FeedPostPresenter or a
 * FeedBlockFragment. An unmatched id leaves the stored reason as it was, disables submit and shows
 * a toast.
 */
package app.fragment.hilt

import android.widget.RadioGroup
import android.widget.Toast
import app.binding.BlockDialogBinding
import com.app.sploot.R

internal class BlockReasonListener(
	private val blockViewBinding: BlockDialogBinding,
	private val host: FeedPostPresenter?,
	private val feedHost: FeedBlockFragment? = null
) : RadioGroup.OnCheckedChangeListener {
	/** The block dialog of FeedBlockFragment (kind 1), which keeps the reason in pendingText. */
	constructor(owner: FeedBlockFragment, blockViewBinding: BlockDialogBinding, kind: Int) : this(blockViewBinding, null, owner)

	/**
	 * Reads the presenter's reason first, then the fragment's pendingText, and an empty string
	 * when neither host exists. Writes go to every non-null host, so if both are supplied they
	 * stay in step.
	 */
	private var reportReason: String
		get() = host?.reportReason ?: feedHost?.pendingText ?: ""
		set(value) {
			host?.reportReason = value
			feedHost?.pendingText = value
		}

	override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
		when (checkedId) {
			R.id.report_false_info -> {
				reportReason = "False Information"
				blockViewBinding.submitButton.isEnabled = true
			}
			R.id.report_hateful_content -> {
				reportReason = "Hateful or Abusive content"
				blockViewBinding.submitButton.isEnabled = true
			}
			// "Other reasons" keeps submit disabled, unlike the four other reasons.
			R.id.report_other -> {
				reportReason = "Other reasons"
				blockViewBinding.submitButton.isEnabled = false
			}
			R.id.report_spam -> {
				reportReason = "Spam"
				blockViewBinding.submitButton.isEnabled = true
			}
			R.id.report_sexual_content -> {
				reportReason = "Sexual Content"
				blockViewBinding.submitButton.isEnabled = true
			}
			else -> {
				// Uses the presenter's context, else the fragment's. Any unmatched id, such as the
				// -1 a cleared RadioGroup reports, disables submit.
				Toast.makeText(
					host?.context ?: feedHost?.context,
					"No reason Selected",
					Toast.LENGTH_SHORT
				)
					.show()
				blockViewBinding.submitButton.isEnabled = false
			}
		}
	}
}
