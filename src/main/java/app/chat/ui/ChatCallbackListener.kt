package app.chat.ui

class ChatCallbackListener(
    private val kind: Int,
    private val handler: (Any?) -> Unit
) : cj.f_2<Any?> {
    // every kind forwards the result to its handler unchanged
    override fun a(result: Any?) {
        // Kind 0 and every other kind take the same path.
        when (kind) {
            0 -> handler(result)

            else -> handler(result)
        }
    }
}
