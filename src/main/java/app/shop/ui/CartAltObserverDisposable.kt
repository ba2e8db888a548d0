package app.shop.ui

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.Observer
import com.torvavik.screens.shop.Cart

/**
 * DisposableEffect result for a second Cart observer registered on the
 * view model's cartSummary. Same lifecycle shape as [CartObserverDisposable5] —
 * only the LiveData differs.
 */
class CartAltObserverDisposable(
    private val cart: Cart,
    private val observer: Observer<Any?>,
) : DisposableEffectResult {
    override fun dispose() {
        // Must match the registration on cartSummary; removing from cartItems would leave this
        // observer attached.
        cart.viewModel.cartSummary.removeObserver(observer)
    }
}
