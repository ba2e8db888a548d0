/*
 * Adapts a plain lambda into a function-typed class and calls it unchanged on each invoke.
 */
package app.chat.ui

class InvokeAction(private val action: () -> Unit) : () -> Unit {
	override fun invoke() {
		action()
	}
}
