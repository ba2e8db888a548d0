package app.walks

class BooleanCallbackAdapter(
    private val callback: (Boolean) -> Unit
) : (Any?) -> Unit {
    /**
     * The value must be a Boolean or the cast throws; the callback then receives that value.
     */
    override fun invoke(value: Any?) {
        value as Boolean
        callback(value)
    }
}
