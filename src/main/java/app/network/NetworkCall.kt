/*
 * Pairs a Callable with the executor that runs it and an executor for completion, and submits the
 * work as a TaskRunnable.
 */
package app.network

import java.util.concurrent.Callable
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.Future
import surface.tasks.TaskRunnable
import callbacks.Callback

class NetworkCall<V>(
    val callable: Callable<V>,
    val networkRequestExecutor: ExecutorService,
    val completionExecutor: Executor
) {

    fun submit(callback: Callback<in V>): Future<*> {
        // This task is not run on main thread
        val task = TaskRunnable(this, callback, 5)
        return networkRequestExecutor.submit(task)
    }

    companion object {

        /**
         * Pool sizes scale with the processor count: with 4 processors the core size is 6 and the
         * maximum is 10.
         */
        @JvmField
        val CORE_POOL_SIZE = 2 + Runtime.getRuntime().availableProcessors()
        @JvmField
        val MAX_POOL_SIZE = 2 + 2 * Runtime.getRuntime().availableProcessors()
        @JvmField
        val KEEP_ALIVE_SECONDS = 1L

        @JvmField
        var defaultNetworkExecutor: ExecutorService? = null
        @JvmField
		var defaultCompletionExecutor: Executor? = null
    }
}
