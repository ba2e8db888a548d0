/*
 * Object implementing () -> Unit with an empty invoke, so nothing happens.
 */
package app.ui.lambdas

object UnitAction7 : () -> Unit {
    override fun invoke() {}
}
