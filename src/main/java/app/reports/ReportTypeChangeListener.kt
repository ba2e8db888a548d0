package app.reports

import android.widget.RadioGroup
import app.binding.BlockDialogBinding
import com.app.sploot.R
import com.torvavik.screens.userprofile.SavedPosts

/**
 * The reason picked in the block dialog of a saved post. It is kept in savedPosts.pollId; submit
 * is enabled for every reason except "Other reasons", which needs the typed text.
 */
class ReportTypeChangeListener(
    private val savedPosts: SavedPosts,
    private val blockDialog: BlockDialogBinding,
) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        savedPosts.pollId = when (checkedId) {
            R.id.report_spam -> "Spam"
            R.id.report_false_info -> "False Information"
            R.id.report_hateful_content -> "Hateful or Abusive content"
            R.id.report_sexual_content -> "Sexual Content"
            R.id.report_other -> "Other reasons"
            else -> ""
        }
        blockDialog.submitButton.isEnabled = savedPosts.pollId.isNotEmpty() && checkedId != R.id.report_other
    }
}
