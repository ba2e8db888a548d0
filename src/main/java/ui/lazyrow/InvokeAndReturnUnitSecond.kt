/*
 * Wraps an action as a () -> Unit that runs it when invoked.
 */
package ui.lazyrow

class InvokeAndReturnUnitSecond(
private val action: () -> Unit,
) : () -> Unit {
override fun invoke() {
action()
}
}
