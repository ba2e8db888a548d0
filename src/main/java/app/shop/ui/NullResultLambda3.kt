/*
 * Returns null for every input, including null, without reading the argument.
 */
package app.shop.ui

private class NullResultLambda3 : Function1<Any?, Any?> {
    override fun invoke(obj: Any?): Any? {
        return null
    }
}
