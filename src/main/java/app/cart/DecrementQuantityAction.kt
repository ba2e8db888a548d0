/*
 * Lowers the shown quantity by one straight away, then launches decrementQuantity in the given
 * scope with the updated state, view model, product and cart item.
 */
package app.cart

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import shop.model.ItemPrice
import shop.model.ShopProductsModel

class DecrementQuantityAction(private val quantity: MutableState<Int>, private val viewModel: ProductVariantsBottomsheet, private val product: ShopProductsModel, private val cartItem: ItemPrice?, private val scope: CoroutineScope) : Function0<Unit> {

    override fun invoke() {
        // The state changes synchronously, before the launched work runs; e.g. a quantity of 3
        // shows as 2 at once.
        quantity.value = unwrapIntState(quantity) - 1
        scope.launch {
            decrementQuantity(quantity, viewModel, product, cartItem)
        }
        return
    }
}
