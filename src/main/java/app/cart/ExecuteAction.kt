/*
 * Wraps a callback in a function object that calls it whenever it is invoked.
 */
package app.cart

class ExecuteAction(private val action: () -> Unit): () -> Unit {
    override fun invoke() {
        action.invoke()
    }
}
