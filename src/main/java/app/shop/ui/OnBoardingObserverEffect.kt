package app.shop.ui

import androidx.compose.runtime.DisposableEffectResult

/**
 * Stops observing the onboarding view model when the effect leaves the composition.
 */
class OnBoardingObserverEffect(
    private val host: OnBoardingFragment,
    private val observer: CityNameObserver
) : DisposableEffectResult {
    /**
     * Removes the same observer instance that was registered, so this effect stops receiving city
     * names.
     */
    override fun dispose() {
        host.onBoardingViewModel.value.pincodeResponse.removeObserver(observer)
    }
}
