/*
 * Contract pairing a suspending background run with an optional delay for scheduling it.
 */
package background.services

internal interface BackgroundRunScheduler {
    suspend fun backgroundRun()
    val scheduleBackgroundRunIn: Long?
}
