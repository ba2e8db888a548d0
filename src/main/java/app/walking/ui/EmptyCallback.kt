package app.walking.ui

import kotlin.jvm.functions.Function0

object EmptyCallback : Function0<Unit> {
    /**
     * Stateless singleton callback; invoking it has no effect and never throws.
     */
    override fun invoke() {}
}
