package app.hooks

import java.util.concurrent.atomic.AtomicInteger

/**
 * Called by the data sources as each API request is about to be sent; counts them.
 */
object RequestHooks {
    val requestCount = AtomicInteger()

    @JvmStatic
    fun onRequest() {
        requestCount.incrementAndGet()
    }
}
