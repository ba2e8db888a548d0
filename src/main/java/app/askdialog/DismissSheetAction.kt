/*
 * Closes the fragment's bottom sheet dialog when the sheet content calls it.
 */
package app.askdialog

class DismissSheetAction(private val fragment: AskQuestionFragment) : () -> Unit {
    override fun invoke() {
        val sheetDialog = fragment.bottomSheetDialog
        sheetDialog.dismiss()
    }
}
