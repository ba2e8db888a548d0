/*
 * Adapts a Kotlin function into a Play services success listener, handing the task result straight
 * to that function.
 */
package app.walks

class CallbackAdapter(
    val kind: Int,
    val function: (Any?) -> Unit,
) : com.google.android.gms.tasks.OnSuccessListener<Any?> {
    override fun onSuccess(t: Any?) {
        when (kind) {
            0 -> function.invoke(t)
            else -> function.invoke(t)
        }
    }
}
