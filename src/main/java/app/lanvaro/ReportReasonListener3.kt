/*
 * Maps the checked radio button among the report options to a fixed reason string and stores it in
 * the activity's reportReason.
 */
package app.lanvaro

import android.widget.RadioGroup
import android.widget.Toast
import com.app.sploot.R
import com.torvavik.screens.lanvaro.CommentsActivity

/** Stores the report reason that matches the checked radio button. */
class ReportReasonListener3(private val activity: CommentsActivity) :
    RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        // Any other id, including -1 when the group is cleared, only shows a short toast and keeps
        // the previous reportReason.
        when (checkedId) {
            R.id.report_sexual_content -> activity.reportReason = "Sexual Content"
            R.id.report_hateful_content -> activity.reportReason = "Hateful or Abusive content"
            R.id.report_false_info -> activity.reportReason = "False Information"
            R.id.report_spam -> activity.reportReason = "Spam"
            R.id.report_other -> activity.reportReason = "Other reasons"
            else -> Toast.makeText(activity, "No reason Selected", Toast.LENGTH_SHORT).show()
        }
    }
}
