package scanner

import com.google.android.gms.tasks.OnSuccessListener

/**
 * Success listener that passes each task result to the callback; both branches of kind do the same
 * thing, so every kind behaves identically.
 */
internal class HomeTaggedConsumer(private val kind: Int, private val callback: (Any?) -> Unit) : OnSuccessListener<Any?> {
    override fun onSuccess(result: Any?) {
        when (kind) {
            0 -> {
                callback(result)
            }
            else -> {
                callback(result)
            }
        }
    }
}
