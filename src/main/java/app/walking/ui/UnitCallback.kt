/*
 * Another no-argument callback whose invocation has no effect.
 */
package app.walking.ui


object UnitCallback : Function0<Unit> {
    override fun invoke() {}
}
