/*
 * Kinds 0 to 5 and every other value all call the same handler with the task result. The kind
 * passed in does not alter what happens.
 */
package app.chat.ui

class RoutedConsumer(
    private val kind: Int,
    private val handler: (Any?) -> Unit
) : com.google.android.gms.tasks.OnSuccessListener<Any?> {
    override fun onSuccess(p1: Any?) {
        when (kind) {
            0 -> { handler.invoke(p1) }
            1 -> { handler.invoke(p1) }
            2 -> { handler.invoke(p1) }
            3 -> { handler.invoke(p1) }
            4 -> { handler.invoke(p1) }
            5 -> { handler.invoke(p1) }
            else -> { handler.invoke(p1) }
        }
    }
}
