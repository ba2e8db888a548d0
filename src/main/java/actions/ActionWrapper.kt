/*
 * Wraps a no-argument lambda so that invoking the wrapper just runs it.
 */
package actions

class ActionWrapper(private val action: () -> Unit) : () -> Unit {
    override fun invoke() {
        action()
    }
}
