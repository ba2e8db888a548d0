/*
 * A no-op, no-argument callback shared through INSTANCE.
 */
package app.home.ui

import kotlin.jvm.internal.Lambda

class EmptyLambda : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
    }

    companion object {
        @JvmField
        val INSTANCE = EmptyLambda()
    }
}
