/*
 * Maps every input, including null, to null.
 */
package app.walking.ui

object NullMapper : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Nothing? = null
}
