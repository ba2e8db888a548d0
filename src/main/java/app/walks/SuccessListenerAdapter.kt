package app.walks

class SuccessListenerAdapter(val tag: Int, val listener: (Any?) -> Unit) : com.google.android.gms.tasks.OnSuccessListener<Any?> {
    override fun onSuccess(data: Any?) {
        // call the original listener passed in constructor
        when (tag) {
            0 -> listener(data)
            else -> listener(data)
        }
    }
}
