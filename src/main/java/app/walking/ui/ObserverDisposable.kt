/*
 * Removes a ToastObserver from the grooming view model's toast messages when the Compose effect
 * that added it is disposed.
 */
package app.walking.ui

import androidx.compose.runtime.DisposableEffectResult

internal class ObserverDisposable(
    private val owner: WalkBottomSheetFragment,
    private val observer: ToastObserver,
) : DisposableEffectResult {
    override fun dispose() {
        val x = WalkBottomSheetFragment.DEFAULT_MODE
        owner.groomingViewModel.toastMessage.removeObserver(observer)
    }
}
