package app.feed2

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.view.View
import android.widget.Toast
import app.binding.ButtonRowBinding3
import app.util4.formatMonthDayYear
import com.app.sploot.R
import com.torvavik.model.feed.PostModel
import com.torvavik.screens.medical.ReminderActivity
import com.torvavik.screens.userprofile.SavedPosts
import java.util.Calendar
import kotlin.jvm.internal.Ref

/**
 * One listener for two screens; kind picks the branch and target, payload and extra must be the
 * matching types. Kind 1 opens the date picker of the deworming step (today or earlier); the date
 * picked is shown on the sheet and kept in the step's date holder. Kind 2 sends the report of a
 * saved post: the reason picked (pollId) and the text typed (searchText) go out as an analytics
 * event.
 */
class OpenDatePickerClickListener(
    private val target: Any,
    private val payload: Any,
    private val extra: Any,
    private val kind: Int
) : View.OnClickListener {
    @Suppress("UNCHECKED_CAST")
    override fun onClick(view: View?) {
        when (kind) {
            1 -> {
                val activity = target as ReminderActivity
                val binding = payload as ButtonRowBinding3
                val dewormingDate = extra as Ref.LongRef
                val today = Calendar.getInstance()
                DatePickerDialog(
                    activity,
                    R.style.DatePickerStyle,
                    { _, year, month, day ->
                        val picked = Calendar.getInstance().apply { set(year, month, day) }
                        val text = formatMonthDayYear(picked.timeInMillis)
                        dewormingDate.element = picked.timeInMillis
                        binding.titleText.text = text
                    },
                    today.get(Calendar.YEAR),
                    today.get(Calendar.MONTH),
                    today.get(Calendar.DAY_OF_MONTH)
                ).apply { datePicker.maxDate = System.currentTimeMillis() }.show()
            }
            else -> {
                val activity = target as SavedPosts
                val post = payload as PostModel
                activity.analytics.logEvent(
                    eventName = "Reported_post",
                    contentType = post.content,
                    feedType = activity.pollId,
                    reportUserName = post.createdBy?.name,
                    reportPostId = post.postID,
                    reportAdId = activity.searchText
                )
                (extra as AlertDialog).dismiss()
                Toast.makeText(activity, "Thank you, report sent for review!!", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
