/*
 * Wraps a bottom sheet's dismiss call as a no-argument function value.
 */
package app.addons

class DismissAction(val dialog: CoinsEarnBottomSheet) : () -> Unit {
    override fun invoke() {
        dialog.dismiss()
    }

}
