/*
 * Callable that dismisses the held bottom sheet on each invocation.
 */
package app.cart

class DismissAction(private val dialog: ProductVariantsBottomSheet) : () -> Unit {
    override fun invoke() {
        dialog.dismiss()
    }
}
