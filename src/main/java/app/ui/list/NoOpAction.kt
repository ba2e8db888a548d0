/*
 * One shared do-nothing callback for places that expect a no-argument function.
 */
package app.ui.list

object NoOpAction : () -> Unit {
    override fun invoke() {
    }
}
