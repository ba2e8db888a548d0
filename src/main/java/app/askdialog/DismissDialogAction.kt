/*
 * Lets the poll composable close the fragment's bottom-sheet dialog.
 */
package app.askdialog

class DismissDialogAction(private val fragment: AddPollFragment) : () -> Unit {
    override fun invoke() {
        fragment.bottomSheetDialog.dismiss()
    }
}
