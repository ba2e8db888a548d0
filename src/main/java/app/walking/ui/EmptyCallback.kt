/*
 * Shared no-argument callback that does nothing when invoked.
 */
package app.walking.ui


object EmptyCallback : Function0<Unit> {
    override fun invoke() {}
}
