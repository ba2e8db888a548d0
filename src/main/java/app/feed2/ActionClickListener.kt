/*
 * Handles clicks for four unrelated screens, picking the behaviour by the integer type given at
 * construction. The three untyped constructor values are cast to what that branch needs. Type 0
 * opens a comment options popup. Type 1 opens a bounded date picker, and type 2 moves a reminder
 * date and triggers a button. Any other type logs a post report. Each caller must pass exactly the
 * objects its type expects, or the casts throw ClassCastException on the first click.
 */
package app.feed2

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.os.Build
import android.view.View
import android.widget.PopupMenu
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import app.binding.ActionRowBinding3
import app.fragment.hilt.FeedPostPresenter
import app.walks.DatePickerListener
import com.app.sploot.R
import com.torvavik.model.feed.NewCommentModel
import com.torvavik.model.feed.PostModel
import com.torvavik.screens.dogWalking.PetDetailsDogWalkingTrialActivity
import com.torvavik.screens.medical.ReminderActivity
import kotlin.jvm.internal.Ref
import java.util.Calendar

class ActionClickListener(
    private val target: Any?,
    private val context: Any?,
    private val extra: Any?,
    private val type: Int
) : View.OnClickListener {
    /**
     * Reads type on every click, so one instance always runs the same branch.
     */
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                // Smart casts let the branch use target, context and extra as these types. A
                // mismatched argument throws here, before any UI is shown.
                target as CommentAdapter
                context as RecyclerView.ViewHolder
                extra as NewCommentModel
                val popup = PopupMenu(
                    target.context,
                    (context as CommentAdapter.CommentViewHolder).optionsText
                )
                // The popup is anchored to the tapped row's options text. The menu depends on
                // whether the current user wrote the comment.
                val commentCreator = extra.createdBy.id
                // Authors get the inflated delete menu. Everyone else gets a single "Report" item
                // built in code.
                if (target.userId == commentCreator) {
                    popup.menuInflater.inflate(R.menu.comment_options, popup.menu)
                    popup.setOnMenuItemClickListener(
                        CommentDeleteMenuListener(
                            target, extra
                        )
                    )

                    // setForceShowIcon exists only from API 29, so older devices show the menu
                    // without icons.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) popup.setForceShowIcon(true)
                } else {
                    val menuItem = popup.menu.add("Report")
                    menuItem.setOnMenuItemClickListener(
                        CommentEditMenuListener(
                            target, extra
                        )
                    )
                }
                popup.show()
            }
            // Here context and extra are the lower and upper date limits. The picker opens on the
            // day held in the activity's selectedCalendar.
            1 -> {
                target as PetDetailsDogWalkingTrialActivity
                context as Calendar
                extra as Calendar
                val minDate = context.timeInMillis
                val maxDate = extra.timeInMillis
                val startDateToCheck = target.selectedCalendar.timeInMillis
                // The listener is given the current selection and the time of the click, not the
                // picker limits.
                val endDateToCheck = System.currentTimeMillis()
                val defaultCalendar = Calendar.getInstance()
                defaultCalendar.timeInMillis = startDateToCheck
                val day = defaultCalendar.get(Calendar.DAY_OF_MONTH)
                val month = defaultCalendar.get(Calendar.MONTH)
                val year = defaultCalendar.get(Calendar.YEAR)

                // DatePickerDialog takes a zero-based month, which Calendar.MONTH already returns,
                // so month passes through unchanged.
                val datePickerDialog: DatePickerDialog = DatePickerDialog(
                    target,
                    R.style.DatePickerStyle,
                    DatePickerListener(
                        startDateToCheck,
                        endDateToCheck,
                        target
                    ),
                    year,
                    month,
                    day
                )
                // The limits are set after construction. A starting day outside them is moved into
                // range by the widget.
                datePickerDialog.datePicker.minDate = minDate
                datePickerDialog.datePicker.maxDate = maxDate
                datePickerDialog.show()
            }
            // Writes a computed time into the shared LongRef, then clicks the row's action button
            // so that button's own handler can read it.
            2 -> {
                target as ReminderActivity
                context as Ref.LongRef
                extra as ActionRowBinding3
                val oneYearLater = target.reminderCalendar
                // Sets the day and month fields first. Adding one year afterwards keeps that day
                // and month and moves only the year.
                oneYearLater.set(android.icu.util.Calendar.DAY_OF_MONTH, 26)
                oneYearLater.set(
                    android.icu.util.Calendar.MONTH,
                    7
                )
                oneYearLater.add(android.icu.util.Calendar.YEAR, 1)
                // The LongRef must be filled before performClick, because the button's handler
                // runs synchronously inside that call.
                context.element = oneYearLater.timeInMillis
                extra.actionButton.performClick()
            }
            else -> {
                // The report is logged with the presenter's current reportReason as the section
                // name. A post whose createdBy is null throws here, before the dialog is
                // dismissed.
                target as FeedPostPresenter
                context as PostModel
                extra as AlertDialog
                val analytics = target.analytics
                analytics.logEvent(
                    eventName = "Reported_post",
                    screenName = target.screenName,
                    itemId = context.postID,
                    itemName = context.createdBy!!.name,
                    tabSectionName = target.reportReason,
                    message = context.content
                )
                // The dialog is closed and the toast shown only after the analytics call returns.
                extra.dismiss()
                Toast.makeText(
                    target.context,
                    "Thank you, report sent for review!!",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }
}
