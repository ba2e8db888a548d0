/*
 * Stateless singleton function object; each invocation returns Unit without any effect.
 */
package app.ui.lambdas

object UnitAction4 : () -> Unit {
    override fun invoke() {}
}
