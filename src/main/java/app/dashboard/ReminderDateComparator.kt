/*
 * Orders reminders by dateTime, earliest first; compareValues puts a null dateTime before any
 * non-null one.
 */
package app.dashboard

import com.torvavik.model.health.RemindersModel

class ReminderDateComparator: Comparator<RemindersModel> {
    override fun compare(a: RemindersModel, b: RemindersModel) = compareValues(a.dateTime, b.dateTime)
}
