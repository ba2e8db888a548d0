/*
 * Both branches call the same handler with the result, so kind has no effect.
 */
package app.chat.ui

class ResultConsumer(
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
