package app.lifecycle

import di.ServiceProvider

class ServiceLauncher(private val services: ServiceProvider) {

    /**
     * Bootstrap all Bootstrappable services using this API
     */
    fun bootstrap() {
        services
            .getAllServices(Bootstrappable::class.java)
            .forEach {
                // Runs in order on the caller's thread; an exception stops the remaining services.
                it.bootstrap()
            }
    }

    fun scheduleStart() {
        // Starts all Startable services on a new thread
        Thread {
            services
                .getAllServices(Startable::class.java)
                .forEach {
                    // All services start one after another on this single thread; one failure
                    // skips the rest.
                    it.start()
                }
        }.start()
    }

}
