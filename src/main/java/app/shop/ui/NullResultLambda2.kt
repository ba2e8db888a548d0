/*
 * Takes one argument of any type, discards it, and returns null every time.
 */
package app.shop.ui

private class NullResultLambda2 : Function1<Any?, Any?> {
    override fun invoke(obj: Any?): Any? {
        return null
    }
}
