/*
 * Negates a Number truncated to Int; Int.MIN_VALUE negates to itself through overflow.
 */
package app.dashboard

object NegateIntFunction : (Any) -> Any {
    override fun invoke(input: Any): Any = -(input as Number).toInt()
}
