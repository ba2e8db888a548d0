package app.chat.ui

import app.listener.CompletionListener

class ForwardingObserver(
    private val kind: Int,
    private val handler: (Any?) -> Unit
) : CompletionListener {
    /**
     * Every kind, including values other than 0 and 1, passes the same result to handler.
     */
    override fun onComplete(result: Any?) {
        // kind tells which screen registered the listener; each one forwards the result unchanged
        when (kind) {
            0, 1 -> {
                handler(result)
            }

            else -> {
                handler(result)
            }
        }
    }
}
