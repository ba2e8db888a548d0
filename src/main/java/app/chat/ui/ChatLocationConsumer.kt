/*
 * A Play services task success listener that forwards the result, which may be null, unchanged to
 * the handler.
 */
package app.chat.ui

class ChatLocationConsumer(
    private val type: Int,
    private val handler: (Any?) -> Unit
) : com.google.android.gms.tasks.OnSuccessListener<Any?> {
    override fun onSuccess(t: Any?) {
        handler(t)
    }
}
