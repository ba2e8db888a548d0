package app.walking.ui

/**
 * Suspending step that only calls c on the given view model.
 */
class CheckoutDelayContinuation(val viewModel: k1.x5_2) {
    suspend operator fun invoke() {
        viewModel.c()
    }
}
