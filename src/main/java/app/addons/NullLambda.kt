/*
 * Shared function that accepts any value, including null, and always returns null.
 */
package app.addons

object NullLambda : (Any?) -> Nothing? { override fun invoke(value: Any?): Nothing? = null }
