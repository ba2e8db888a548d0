/*
 * Composable body that redraws the cart items section by passing its captured cart, discount
 * state, optional applied discount, products and remove callback to Cart.CartItemsContent.
 */
package app.shop.ui

import androidx.compose.runtime.Composer
import app.entity.ProductEntity
import com.torvavik.screens.shop.Cart
import shop.model.ShopDiscountModel
import shop.model.AppliedDiscountModel

class CartItemsBlock(
    private val cart: Cart,
    private val state: ShopDiscountModel,
    private val item: AppliedDiscountModel?,
    private val products: List<ProductEntity>,
    private val onRemove: (AppliedDiscountModel) -> Unit,
    private val changedFlags: Int,
) : (Composer, Int) -> Unit {
    /**
     * The changed argument from the caller is ignored; the flags captured at construction are
     * reused with the lowest bit set, e.g. 4 becomes 5.
     */
    override fun invoke(composer: Composer, changed: Int) {
        Cart.CartItemsContent(
            cart,
            state,
            item,
            products,
            onRemove,
            composer,
            changedFlags or 1
        )
    }
}
