/*
 * Wraps a callback as a function object; invoking it runs the callback once.
 */
package app.grooming.ui

class InvokeCallbackAction(private val callback: () -> Unit) : () -> Unit {
    override fun invoke() = callback()
}
