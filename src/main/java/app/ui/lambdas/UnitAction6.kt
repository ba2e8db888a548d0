/*
 * Single shared () -> Unit instance; invoking it performs no work whatsoever.
 */
package app.ui.lambdas

object UnitAction6 : () -> Unit {
    override fun invoke() {}
}
