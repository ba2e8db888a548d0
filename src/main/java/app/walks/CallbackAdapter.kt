package app.walks

class CallbackAdapter(
    val kind: Int,
    val function: (Any?) -> Unit,
) : cj.f_2<Any?> {
    override fun a(t: Any?) {
        // Both branches call function with t, so kind never changes the outcome.
        when (kind) {
            0 -> function.invoke(t)
            else -> function.invoke(t)
        }
    }
}
