/*
 * Effect result that detaches the submit-error observer from the grooming view model's
 * errorMessage LiveData when Compose disposes the effect.
 */
package app.walking.ui

import androidx.compose.runtime.DisposableEffectResult

class SubscriptionPlansDisposable(
    val owner: WalkBottomSheetFragment,
    val observer: SubmitErrorObserver
) : DisposableEffectResult {
    override fun dispose() {
        this.owner.groomingViewModel.errorMessage.removeObserver(this.observer)
    }
}
