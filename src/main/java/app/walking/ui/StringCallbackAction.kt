/*
 * Defers a callback, calling it with the stored text when invoked.
 */
package app.walking.ui

class StringCallbackAction(
    private val text: String,
    private val method: (String) -> Unit
) : Function0<Unit> {
    override fun invoke() {
        method(text)
    }
}
