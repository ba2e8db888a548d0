/*
 * Reads the quantity from counterState with Cart.readQuantity and sends it to the cart view model
 * for the product's variant, using 0L when variantId is null. It then calls onDismiss(true).
 */
package app.shop.ui

import androidx.compose.runtime.MutableState
import app.entity.ProductEntity
import com.torvavik.screens.shop.Cart

private suspend fun cartQuantityUpdateCoroutine(
    cart: Cart,
    product: ProductEntity,
    onDismiss: (Boolean) -> Unit,
    counterState: MutableState<Int>
) {
    cart.viewModel.updateQuantity(Cart.readQuantity(counterState), product.variantId ?: 0L)
    onDismiss(true)
}
