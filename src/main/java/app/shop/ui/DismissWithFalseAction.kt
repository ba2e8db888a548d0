package app.shop.ui

// Reports `false` to the subscription listener, if any, then dismisses the sheet.
class DismissWithFalseAction(private val fragment: SubscriptionBottomSheet) : Function0<Unit> {
    override fun invoke() {
        val fragment: SubscriptionBottomSheet = fragment
        val it: Function1<Boolean, Unit>? = fragment.onSubscriptionChanged
        // The listener is optional; the sheet is dismissed even when none is set.
        it?.invoke(false)
        fragment.dismiss()
    }
}
