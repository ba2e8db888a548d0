package app.onboarding.hilt

import java.util.function.Consumer

/**
 * Forwards every received value unchanged to [callback]; [kind] only tells the call sites apart.
 */
class DelegatingConsumer(
    val kind: Int,
    val callback: (Any?) -> Unit,
) : Consumer<Any?> {
    override fun accept(t: Any?) {
        // Every branch makes the same call, so kind never changes behaviour; values outside 0 to 4
        // also just forward t, null included.
        when (kind) {
            0 -> {
                callback(t)
            }

            1 -> {
                callback(t)
            }

            2 -> {
                callback(t)
            }

            3 -> {
                callback(t)
            }

            4 -> {
                callback(t)
            }

            else -> {
                callback(t)
            }
        }
    }
}
