/*
 * Wraps a callback as a function object and forwards each call to it unchanged.
 */
package app.events.ui2

private class RunCallbackAction(private val callback: () -> Unit) : () -> Unit {
    override fun invoke() = callback.invoke()
}
