/*
 * Shared no-op action: the single instance accepts no arguments and does nothing.
 */
package app.ui.lambdas

object UnitAction2 : () -> Unit {
    override fun invoke() {}
}
