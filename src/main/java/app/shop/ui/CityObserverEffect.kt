/*
 * Starts observing the onboarding view model's pincode response for the fragment's view lifecycle,
 * passing each value to a CityNameObserver that writes cityState, and returns an effect result
 * built from that same observer.
 */
package app.shop.ui

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import com.torvavik.screens.onboarding.ui.OnBoardingViewModel

class CityObserverEffect(
    private val fragment: ContentFragment,
    private val cityState: MutableState<String>,
) : Function1<DisposableEffectScope, DisposableEffectResult> {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        val state = cityState
        val owner = fragment
        val observer = CityNameObserver(owner, state)
        // The cast throws ClassCastException if the value is not an OnBoardingViewModel.
        val viewModel = owner.onBoardingViewModel.value as OnBoardingViewModel
        viewModel.pincodeResponse.observe(owner.viewLifecycleOwner, observer)
        return OnBoardingObserverEffect(owner, observer)
    }
}
