package app.logging

/** Receives the named events that the watchers report. */
interface EventLogger {
    fun log(flag: Boolean, event: String)
}
