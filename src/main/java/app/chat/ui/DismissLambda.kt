/*
 * Dismisses the given PollsFragment when invoked with no arguments.
 */
package app.chat.ui

internal class DismissLambda(private val dialog: PollsFragment) :
    Function0<Unit> {
    override operator fun invoke() {
        dialog.dismiss()
    }
}
