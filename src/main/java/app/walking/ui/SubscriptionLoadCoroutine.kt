package app.walking.ui

class SubscriptionLoadCoroutine(val viewModel: k1.x5_2) {
    /**
     * Same single call to c as CheckoutDelayContinuation; nothing else runs.
     */
    suspend operator fun invoke() {
        viewModel.c()
    }
}
