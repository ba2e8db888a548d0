package app.lifecycle

/**
 * Interface used by classes which are started when the application is started
 */
interface Startable {

    /**
     * Called on a background thread created by ServiceLauncher.scheduleStart.
     */
    fun start()

}
