/*
 * Stateless no-argument callback that does nothing when invoked.
 */
package app.walking.ui


object NoOpAction : Function0<Unit> {
    override fun invoke() {}
}
