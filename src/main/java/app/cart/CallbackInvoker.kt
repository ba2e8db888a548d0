/*
 * Wraps a no-argument callback as a Function0 that runs it once per invoke.
 */
package app.cart

class CallbackInvoker(private val callback: () -> Unit) : Function0<Unit> {

    override fun invoke() {
        callback()
        return
    }
}
