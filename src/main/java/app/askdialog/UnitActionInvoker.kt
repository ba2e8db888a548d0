/*
 * Adapts a plain lambda into a Function0 object that calls it.
 */
package app.askdialog

class UnitActionInvoker(private val action: () -> Unit) : Function0<Unit>  {
    override fun invoke() =  action()
}
