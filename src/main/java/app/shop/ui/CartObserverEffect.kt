package app.shop.ui

import androidx.compose.runtime.DisposableEffectResult
import com.torvavik.screens.shop.Cart
import com.torvavik.screens.shop.ToastObserver

/**
 * Stops observing the cart's messages when the effect leaves the composition.
 */
class CartObserverEffect(
    private val context: Cart,
    private val observer: ToastObserver
) : DisposableEffectResult {
    /**
     * Must be the same observer instance that was registered, or the original stays attached.
     */
    override fun dispose() {
        context.shopViewModel.errorMessage.removeObserver(observer)
    }
}
