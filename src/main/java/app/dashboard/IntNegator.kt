/*
 * Negates a Number after truncating it to Int; other input types throw ClassCastException.
 */
package app.dashboard

object IntNegator : (Any) -> Any {
    override fun invoke(input: Any): Int = -(input as Number).toInt()
}
