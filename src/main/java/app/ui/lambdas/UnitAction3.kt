/*
 * Singleton usable wherever a () -> Unit is expected; calling it does nothing.
 */
package app.ui.lambdas

object UnitAction3 : () -> Unit {
    override fun invoke() {}
}
