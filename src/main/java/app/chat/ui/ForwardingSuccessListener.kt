/*
 * Forwards a task's success result to action; both mode branches make the same call, so every mode
 * gives the same result.
 */
package app.chat.ui

class ForwardingSuccessListener(
    private val mode: Int,
    private val action: (Any?) -> Unit,
) : com.google.android.gms.tasks.OnSuccessListener<Any?> {
    override fun onSuccess(param: Any?) {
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
