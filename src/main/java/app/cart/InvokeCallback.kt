/*
 * Callable that forwards each invocation to the wrapped onClick lambda.
 */
package app.cart

class InvokeCallback(private val onClick: () -> Unit) : () -> Unit {
    override fun invoke() {
        onClick()
    }
}
