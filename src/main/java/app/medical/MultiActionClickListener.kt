/*
 * A single click listener that does one of four jobs, chosen by action, and reads target, payload
 * and extra as different types in each branch. Branch 0 opens a 24-hour time picker that starts at
 * the time held in a shared calendar ref. Branch 1 opens a date picker that starts on today and
 * cannot go past now. Branches 2 and else log a report or block analytics event for a post, close
 * the alert dialog and show a thank-you toast.
 */
package app.medical

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.icu.util.Calendar
import android.view.View
import android.widget.Toast
import com.app.sploot.R
import com.torvavik.model.feed.PostModel
import com.torvavik.screens.medical.ReminderActivity
import app.binding.ActionCardBinding
import app.binding.DetailCardBinding
import app.fragment.hilt.FeedBlockFragment
import app.search.FeedReportFragment
import kotlin.jvm.internal.Ref

// action: 0 = second slot time picker, 1 = grooming date picker, 2 = report post, else = block post
internal class MultiActionClickListener(
    private val target: Any,
    private val payload: Any,
    private val extra: Any,
    private val action: Int
) : View.OnClickListener {

    /**
     * The casts happen only here, at click time, so a caller whose argument types do not match the
     * action gets a ClassCastException on the first click rather than at construction.
     */
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                val activity = target as ReminderActivity
                val calendar2Ref = payload as Ref.ObjectRef<*>
                val updateBinding = extra as DetailCardBinding
                activity.run {
                    // The ref's element must already hold a non-null Calendar, or this cast
                    // throws. Its millis are copied into a java.util.Calendar so that the hour and
                    // minute can be read in the default time zone.
                    val cal = (calendar2Ref.element as Calendar).timeInMillis
                    val mCalendar = java.util.Calendar.getInstance()
                    mCalendar.timeInMillis = cal

                    val h = mCalendar[java.util.Calendar.HOUR_OF_DAY]
                    val m = mCalendar[java.util.Calendar.MINUTE]
                    // The picker gets the same ref and binding through ReminderTimeRefListener,
                    // and it opens on the hour and minute read above in 24-hour mode (last
                    // argument true).
                    TimePickerDialog(
                        activity,
                        R.style.TimePickerStyle,
                        ReminderTimeRefListener(calendar2Ref as Ref.ObjectRef<Calendar?>, updateBinding),
                        h,
                        m,
                        true
                    ).show()
                }
            }

            1 -> {
                val activity = target as ReminderActivity
                val actionCard = payload as ActionCardBinding
                val groomingDate = extra as Ref.LongRef
                activity.run {
                    // maxTime and curTime are both the current instant, so the picker opens on
                    // today and cannot move to a later date. Only today or earlier can be chosen.
                    val maxTime = System.currentTimeMillis()
                    val curTime = System.currentTimeMillis()
                    val selectedCalendar = java.util.Calendar.getInstance()
                    selectedCalendar.timeInMillis = curTime
                    DatePickerDialog(
                        activity,
                        R.style.DatePickerStyle,
                        MonthlyDateSetListener(
                            curTime,
                            actionCard,
                            activity,
                            groomingDate
                        ),
                        selectedCalendar.get(java.util.Calendar.YEAR),
                        selectedCalendar.get(java.util.Calendar.MONTH),
                        selectedCalendar.get(java.util.Calendar.DAY_OF_MONTH)
                    ).apply {
                        // The limit is applied inside apply, before show, so the first frame the
                        // user sees already has it.
                        datePicker.maxDate = maxTime
                    }.show()
                }
            }

            2 -> {
                val feedReportFragment = target as FeedReportFragment
                val model = payload as PostModel
                val dialog = extra as AlertDialog
                feedReportFragment.run {
                    // The current query goes in as feedType and the ad id is null. createdBy!!
                    // throws if the post has no creator, and that happens before the dialog is
                    // dismissed.
                    analytics.logEvent(
                        eventName = "Reported_post",
                        contentType = model.content,
                        feedType = currentQuery,
                        reportUserName = model.createdBy!!.name,
                        reportPostId = model.postID,
                        reportAdId = null
                    )

                    // The event is logged first, then the dialog is closed, then the toast is
                    // shown.
                    dialog.dismiss()
                    Toast.makeText(
                        requireContext(),
                        "Thank you, report sent for review!!",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

            else -> {
                val fragment = target as FeedBlockFragment
                val model = payload as PostModel
                val dialog = extra as AlertDialog
                fragment.run {
                    // Unlike the report branch, the fragment's pendingText is the feed type and
                    // reportText is the ad id.
                    analytics.logEvent(
                        eventName = "Blocked_post",
                        contentType = model.content,
                        feedType = pendingText,
                        reportUserName = model.createdBy!!.name,
                        reportPostId = model.postID,
                        reportAdId = reportText
                    )

                    dialog.dismiss()
                    // This uses the fragment's nullable context, where the report branch uses
                    // requireContext().
                    Toast.makeText(context, "Thank you, report sent for review!!", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
