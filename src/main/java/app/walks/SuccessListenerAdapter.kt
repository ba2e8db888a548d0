package app.walks

class SuccessListenerAdapter(val tag: Int, val listener: (Any?) -> Unit) : cj.f_2<Any?> {
    override fun a(data: Any?) {
        // call the original listener passed in constructor
        when (tag) {
            0 -> listener(data)
            else -> listener(data)
        }
    }
}
