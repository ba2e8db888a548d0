/*
 * Adapts a one-argument function to CompletionListener: onComplete passes its result straight to
 * callback, and every kind value takes the same call.
 */
package app.chat.ui

import app.listener.CompletionListener

internal class ConsumerCallback(private val kind: Int, private val callback: Function1<Any?, Unit>) : CompletionListener {
    override fun onComplete(result: Any?) {
        when (kind) {
            1 -> {
                callback(result)
            }

            else -> {
                callback(result)
            }
        }
    }
}
