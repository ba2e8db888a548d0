/*
 * Singleton function that discards any input and returns null Void.
 */
package app.walking.ui

object NullReturnLambda : Function1<Any?, Void?> {
    override fun invoke(value: Any?): Void? {
        return null
    }
}
