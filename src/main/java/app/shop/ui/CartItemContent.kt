/*
 * Renders one discounted cart row of a lazy list. It takes the model at the index and passes it to
 * Cart.DiscountItem along with the Long-keyed price and amount maps from shared states and a
 * callback bound to the cart.
 */
package app.shop.ui

import com.torvavik.screens.shop.Cart
import com.torvavik.screens.shop.CartItemCallback
import shop.model.ShopDiscountModel
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composable
import androidx.compose.foundation.lazy.LazyItemScope

internal class CartItemContent(
    private val pricesState: MutableState<Map<Long, Double>>,
    private val amountsState: MutableState<Map<Long, Int>>,
    private val cart: Cart,
    private val items: List<ShopDiscountModel>
    ) {
    @Composable
    fun LazyItemScope.invoke(index: Int) {
        val model = items[index]
        cart.DiscountItem(
            model,
            Cart.pricesOf(pricesState),
            Cart.amountsOf(amountsState),
            CartItemCallback(cart)
        )
    }
}
