/*
 * Contract for starting and cancelling background services, with a mutable reschedule flag.
 */
package background.services

internal interface BackgroundServiceController {
    suspend fun runBackgroundServices()
    fun cancelRunBackgroundServices(): Boolean
    var needsJobReschedule: Boolean
}
