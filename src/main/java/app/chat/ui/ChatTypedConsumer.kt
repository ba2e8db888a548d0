package app.chat.ui

class ChatTypedConsumer(
    private val type: Int,
    private val handler: (Any?) -> Unit
) : cj.f_2<Any?> {
    /**
     * Forwards each value unchanged to handler, null included.
     */
    override fun a(t: Any?) {
        handler(t)
    }
}
