package app.chat.ui

class OtpResultConsumer(
    private val kind: Int,
    private val handler: (Any?) -> Unit
) : cj.f_2<Any?> {
    override fun a(p1: Any?) {
        // Every kind value reaches the same handler with the argument unchanged.
        when (kind) {
            0 -> { handler.invoke(p1) }
            else -> { handler.invoke(p1) }
        }
    }
}
