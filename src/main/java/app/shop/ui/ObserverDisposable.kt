/*
 * Detaches the PostalCodeObserver from the view model's errorMessage when the enclosing
 * DisposableEffect leaves composition.
 */
package app.shop.ui

import androidx.compose.runtime.DisposableEffectResult

internal class ObserverDisposable(
    private val owner: ContentFragment,
    private val observer: PostalCodeObserver
) : DisposableEffectResult {
    override fun dispose() {
        owner.viewModel.errorMessage.removeObserver(observer)
    }
}
