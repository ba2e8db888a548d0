package app.di

/**
 * Any kind value, including ones not listed, is accepted without error.
 */
class CallbackForwarder(val kind: Int, val handler: (Any?) -> Unit) : com.google.android.gms.tasks.OnSuccessListener<Any?> {
    // Every kind hands the result unchanged to the wrapped function.
    override fun onSuccess(argument: Any?) = when (kind) {
        0 -> handler(argument)
        1 -> handler(argument)
        2 -> handler(argument)
        else -> handler(argument)
    }
}
