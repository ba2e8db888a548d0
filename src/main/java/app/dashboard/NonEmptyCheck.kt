/*
 * Returns whether state.h() is greater than zero; zero or negative gives false.
 */
package app.dashboard

class NonEmptyCheck(
    private val state: a1.k0_2,
) : () -> kotlin.Boolean {
    override fun invoke(): kotlin.Boolean = state.h() > 0
}
