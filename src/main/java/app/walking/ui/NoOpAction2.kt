/*
 * Callback that does nothing, for slots needing a () -> Unit.
 */
package app.walking.ui

object NoOpAction2 : () -> Unit {
    override fun invoke() {}
}
