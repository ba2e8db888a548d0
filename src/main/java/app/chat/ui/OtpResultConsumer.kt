/*
 * Both branches pass the result to the same handler, so kind never changes behaviour.
 */
package app.chat.ui

class OtpResultConsumer(
    private val kind: Int,
    private val handler: (Any?) -> Unit
) : com.google.android.gms.tasks.OnSuccessListener<Any?> {
    override fun onSuccess(p1: Any?) {
        when (kind) {
            0 -> { handler.invoke(p1) }
            else -> { handler.invoke(p1) }
        }
    }
}
