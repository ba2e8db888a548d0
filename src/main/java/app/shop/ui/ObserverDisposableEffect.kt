/*
 * Observes the view model's errorMessage with a PostalCodeObserver bound to the fragment's view
 * lifecycle while the effect is active.
 */
package app.shop.ui

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

class ObserverDisposableEffect(val fragment: ShopOrdersListFragment) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        val observer = PostalCodeObserver(fragment)
        fragment.viewModel.errorMessage.observe(fragment.viewLifecycleOwner, observer)
        // The returned disposable is given the same observer instance that was registered.
        return ObserverDisposable(fragment, observer)
    }
}
