package app.chat.ui

class ForwardingSuccessListener(
    private val mode: Int,
    private val action: (Any?) -> Unit,
) : cj.f_2<Any?> {
    /**
     * Every mode runs the same action with the received value.
     */
    override fun a(param: Any?) {
        when (mode) {
            0 -> {
                action(param)
            }

            else -> {
                action(param)
            }
        }
    }
}
