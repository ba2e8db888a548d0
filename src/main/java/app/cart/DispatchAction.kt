/*
 * Wraps a callback in a function object that runs it each time it is invoked.
 */
package app.cart

class DispatchAction(private val action: () -> Unit) : () -> Unit {
    override fun invoke() {
        action()
    }
}
