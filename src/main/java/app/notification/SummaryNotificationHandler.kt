/*
 * Declares suspending operations that clear or update group summary notifications after clicks or
 * dismissals.
 */
package app.notification

interface SummaryNotificationHandler {

    suspend fun clearNotificationOnSummaryClick(group: String)

    suspend fun updatePossibleDependentSummaryOnDismiss(id: Int)
    suspend fun updateSummaryNotificationAfterChildRemoved(group: String, dismissed: Boolean)
}
