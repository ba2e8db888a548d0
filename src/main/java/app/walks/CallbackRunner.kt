/*
 * Adapts a stored no-argument block into a Function0 that runs it on each invoke.
 */
package app.walks

import kotlin.jvm.functions.Function0

class CallbackRunner(private val block: Function0<Unit>) : Function0<Unit> {
    override fun invoke() {
        this.block.invoke()
    }
}
