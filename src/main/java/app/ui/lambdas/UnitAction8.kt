/*
 * Singleton no-op callback: invoke takes no arguments, has no effects, returns Unit.
 */
package app.ui.lambdas

object UnitAction8 : () -> Unit {
    override fun invoke() {}
}
