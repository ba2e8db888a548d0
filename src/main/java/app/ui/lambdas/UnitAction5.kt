/*
 * No-argument action object whose invoke body is empty, so calls do nothing.
 */
package app.ui.lambdas

object UnitAction5 : () -> Unit {
    override fun invoke() {}
}
