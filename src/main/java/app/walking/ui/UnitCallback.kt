package app.walking.ui

import kotlin.jvm.functions.Function0

object UnitCallback : Function0<Unit> {
    /**
     * Does nothing, like EmptyCallback, but is a distinct object instance.
     */
    override fun invoke() {}
}
