/*
 * Suspends while the owner's view model updates the cart item to the current quantity, then runs
 * the owner's dismiss callback if one is set.
 */
package app.cart

import androidx.compose.runtime.MutableState
import shop.model.ItemPrice

class VariantSelectionCoroutine(private val quantityState: MutableState<Int>, private val owner: ProductVariantsBottomsheet, private val cartItem: ItemPrice?) {

    suspend fun invokeSuspend() {
        // A null cartItem sends 0 as the item id.
        owner.shopViewModel.updateCartItem(unwrapIntState(quantityState), cartItem?.id ?: 0L)
        owner.onDismissCallback?.invoke()
        return
    }
}
