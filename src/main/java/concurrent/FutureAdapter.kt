package concurrent

import androidx.concurrent.futures.CallbackToFutureAdapter

/** Futures completed from callbacks. */
object FutureAdapter {
    /** Gets the completer of a new future; returns a label for the future. */
    fun interface Resolver {
        fun attachCompleter(completer: Completer): String
    }

    /** Completes one future. */
    class Completer(private val completer: CallbackToFutureAdapter.Completer<Any?>) {
        fun set(value: Any?) = completer.set(value)

        fun setException(error: Throwable) = completer.setException(error)
    }

    /** A future that [resolver] completes. */
    fun future(resolver: Resolver) = CallbackToFutureAdapter.getFuture { resolver.attachCompleter(Completer(it)) }
}
