/*
 * A shared no-argument callback that does nothing when invoked.
 */
package app.home.ui

object EmptyAction : () -> Unit {
    override fun invoke() {}
}
