/*
 * Implements a_2 by forwarding listener registration and both levels straight to the OneSignal
 * Logging object, so this manager holds no state of its own.
 */
package onesignal.logging

import com.onesignal.debug.internal.logging.Logging
import yp.a_2
import yp.b_2
import yp.c_2

class LogManagerImpl : a_2 {
    /**
     * Creating an instance resets the global levels to WARN and NONE, overwriting any earlier
     * setting.
     */
    init {
        logLevel = c_2.WARN
        alertLevel = c_2.NONE
    }

    override fun addLogListener(listener: b_2) {
        Logging.addListener(listener)
    }

    override fun removeLogListener(listener: b_2) {
        Logging.removeListener(listener)
    }

    override var logLevel: c_2
        get() = Logging.logLevel
        set(value) {
            Logging.logLevel = value
        }

    override var alertLevel: c_2
        get() = Logging.visualLogLevel
        set(value) {
            Logging.visualLogLevel = value
        }
}
