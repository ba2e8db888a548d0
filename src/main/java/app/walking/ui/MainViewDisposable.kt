/*
 * On disposal, removes the subscription error observer from the walk view model's errorMessage
 * data, which stops its dialog updates.
 */
package app.walking.ui

import androidx.compose.runtime.DisposableEffectResult

class MainViewDisposable(private val viewModel: WalkBottomSheetFragment,
    private val observer: SubscriptionErrorObserver) : DisposableEffectResult{
    override fun dispose() {
        viewModel.walkViewModel.errorMessage.removeObserver(observer)
    }

}
