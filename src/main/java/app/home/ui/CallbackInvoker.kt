/*
 * Wraps a callback as a function object; invoking it runs the action.
 */
package app.home.ui

class CallbackInvoker(private val action: () -> Unit) : () -> Unit {
    override fun invoke() {
        action()
    }
}
