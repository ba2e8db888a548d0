/*
 * Stores the reason picked in a report or block dialog's radio group on the owning fragment, and
 * enables or disables that dialog's send or submit button. The owner and view arrive as general
 * types and are cast on each check, according to the kind given at construction. Spam, false
 * information, sexual content and hateful content enable the button. Other reasons records its
 * text but keeps the button disabled.
 */
package app.search

import android.widget.RadioGroup
import android.widget.Toast
import app.binding.BlockDialogBinding
import app.binding.ReportDialogBinding
import app.di.BaseFragment
import app.fragment.hilt.FeedBlockFragment
import com.app.sploot.R
import i6.a_2

/** Kind 0 serves the search report dialog, any other kind the feed block dialog. */
class ReportReasonListener(
    private val owner: BaseFragment,
    private val reportDialogView: a_2,
    private val reasonKind: Int
) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        // The kind decides both casts. Kind 0 needs a SearchFragment with a ReportDialogBinding,
        // and any other kind needs a FeedBlockFragment with a BlockDialogBinding; a mismatched
        // pair throws ClassCastException on the first checked button.
        when (reasonKind) {
            0 -> {
                val searchOwner = owner as SearchFragment
                val reportView = reportDialogView as ReportDialogBinding
                when (checkedId) {
                    // For example, kind 0 with report_spam checked sets the search fragment's
                    // reason to "Spam" and enables sendReportButton.
                    R.id.report_spam -> {
                        searchOwner.reportReason = "Spam"
                        reportView.sendReportButton.isEnabled = true
                    }
                    R.id.report_false_info -> {
                        searchOwner.reportReason = "False Information"
                        reportView.sendReportButton.isEnabled = true
                    }
                    R.id.report_sexual_content -> {
                        searchOwner.reportReason = "Sexual Content"
                        reportView.sendReportButton.isEnabled = true
                    }
                    R.id.report_hateful_content -> {
                        searchOwner.reportReason = "Hateful or Abusive content"
                        reportView.sendReportButton.isEnabled = true
                    }
                    R.id.report_other -> {
                        searchOwner.reportReason = "Other reasons"
                        reportView.sendReportButton.isEnabled = false
                    }
                    else -> {
                        // An unlisted id, such as -1 after the check is cleared, leaves the stored
                        // reason unchanged, shows a toast and disables sending.
                        Toast.makeText(searchOwner.context, "No reason Selected", Toast.LENGTH_SHORT).show()
                        reportView.sendReportButton.isEnabled = false
                    }
                }
            }
            else -> {
                val feedOwner = owner as FeedBlockFragment
                val blockView = reportDialogView as BlockDialogBinding
                when (checkedId) {
                    R.id.report_spam -> {
                        feedOwner.reportReason = "Spam"
                        blockView.submitButton.isEnabled = true
                    }
                    R.id.report_false_info -> {
                        feedOwner.reportReason = "False Information"
                        blockView.submitButton.isEnabled = true
                    }
                    R.id.report_sexual_content -> {
                        feedOwner.reportReason = "Sexual Content"
                        blockView.submitButton.isEnabled = true
                    }
                    R.id.report_hateful_content -> {
                        feedOwner.reportReason = "Hateful or Abusive content"
                        blockView.submitButton.isEnabled = true
                    }
                    // As in the search branch, Other reasons keeps the submit button disabled.
                    R.id.report_other -> {
                        feedOwner.reportReason = "Other reasons"
                        blockView.submitButton.isEnabled = false
                    }
                    else -> {
                        // Same fallback for the block dialog: a toast, submit disabled, and the
                        // stored reason kept.
                        Toast.makeText(feedOwner.context, "No reason Selected", Toast.LENGTH_SHORT).show()
                        blockView.submitButton.isEnabled = false
                    }
                }
            }
        }
    }
}
