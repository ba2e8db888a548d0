/*
 * A callback that does nothing, passed where a handler is required but no action should follow.
 */
package app.profile

object NoOpAction : () -> Unit {
    override operator fun invoke() {}
}
