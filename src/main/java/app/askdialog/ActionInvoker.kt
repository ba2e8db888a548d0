/*
 * Wraps a stored no-argument action as a function object; invoking it simply runs that action.
 */
package app.askdialog

class ActionInvoker(
    private val action: () -> Unit,
) : () -> Unit {

    override fun invoke() {
        action()
    }
}
