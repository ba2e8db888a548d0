/*
 * Takes any Number, converts it to Float and discards it, so the call has no effect. A value that
 * is not a Number fails the cast.
 */
package app.shop.ui

private class FloatConsumerNoOp : Function1<Any?, Unit> {
    override fun invoke(f: Any?) {
        invoke((f as Number).toFloat())
    }

    fun invoke(f: Float) {}
}
