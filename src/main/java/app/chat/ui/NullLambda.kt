/*
 * A single shared function that ignores its argument and always returns null.
 */
package app.chat.ui

object NullLambda : (Any?) -> Any? {
	override fun invoke(input: Any?): Nothing? = null
}
