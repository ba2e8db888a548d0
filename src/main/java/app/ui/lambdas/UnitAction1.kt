/*
 * Singleton no-argument function object whose invoke does nothing and returns Unit.
 */
package app.ui.lambdas

object UnitAction1 : () -> Unit {
    override operator fun invoke() {}
}
