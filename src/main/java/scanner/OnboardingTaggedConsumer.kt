package scanner

import cj.f_2

internal class OnboardingTaggedConsumer(private val kind: Int, private val callback: (Any?) -> Unit) : f_2 {
    override fun a(result: Any?) {
        // Both branches forward result unchanged, so kind has no effect.
        when (kind) {
            0 -> {
                callback(result)
            }
            else -> {
                callback(result)
            }
        }
    }
}
