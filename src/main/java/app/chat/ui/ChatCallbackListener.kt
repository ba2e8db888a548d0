package app.chat.ui

class ChatCallbackListener(
    private val kind: Int,
    private val handler: (Any?) -> Unit
) : com.google.android.gms.tasks.OnSuccessListener<Any?> {
    // every kind forwards the result to its handler unchanged
    override fun onSuccess(result: Any?) {
        // Kind 0 and every other kind take the same path.
        when (kind) {
            0 -> handler(result)

            else -> handler(result)
        }
    }
}
