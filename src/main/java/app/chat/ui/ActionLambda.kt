/*
 * Wraps a no-argument action as a function object that runs it each time it is invoked.
 */
package app.chat.ui

class ActionLambda(private val action: () -> Unit) : () -> Unit {

    override fun invoke() {
        action()
    }
}
