package app.shop.ui

import com.torvavik.screens.shop.Cart
import com.torvavik.screens.shop.TrialScheduleObserver
import androidx.compose.runtime.DisposableEffectResult

/**
* DisposableEffectResult that removes [cartObserver] from the cart's view model data.
*/
class CartObserverDisposable(
    private val cart: Cart,
    private val cartObserver: TrialScheduleObserver
) : DisposableEffectResult {
    /**
     * Only this observer instance is removed. Any other observer attached to the same cart items
     * is left in place.
     */
    override fun dispose() {
        // Called when the DisposableEffect leaves Composition
        // Remove the observer
        cart.cartViewModel().cartItems.removeObserver(cartObserver)
    }
}
