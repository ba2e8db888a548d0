/*
 * A one-argument function that ignores its input and always returns null.
 */
package app.shop.ui

private class NullResultLambda : Function1<Any?, Any?> {
    override fun invoke(obj: Any?): Any? {
        return null
    }
}
