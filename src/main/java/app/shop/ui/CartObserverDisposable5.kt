package app.shop.ui

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.Observer
import com.torvavik.screens.shop.Cart

/**
 * DisposableEffect result for an observer on the Cart view model.
 * dispose() strips the observer from its cartItems.
 */
class CartObserverDisposable5(
    private val cart: Cart,
    private val observer: Observer<Any?>,
) : DisposableEffectResult {
    override fun dispose() {
        // LiveData ignores removal of an observer that was never added or is already gone.
        cart.viewModel.cartItems.removeObserver(observer)
    }
}
