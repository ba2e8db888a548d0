package app.network

import android.os.Handler
import java.util.concurrent.Executor

/**
 * Handler based Executor that posts runnables to the
 * handler's Looper
 */
class HandlerExecutor(val handler: Handler) : Executor {

    override fun execute(command: Runnable) {
        // Commands run later on the Looper's thread, never inline, in posting order.
        handler.post(command)
    }

}
