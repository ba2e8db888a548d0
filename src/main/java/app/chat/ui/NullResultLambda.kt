/*
 * Ignores its argument and returns null for every input.
 */
package app.chat.ui

internal object NullResultLambda : Function1<Any?, Any?> {
    override operator fun invoke(type: Any?): Any? = null
}
