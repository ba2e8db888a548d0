/*
 * Holds the arguments of one cart content call, so that call can be repeated later with a new
 * Composer.
 */
package app.shop.ui

import androidx.compose.runtime.Composer
import app.entity.ProductEntity
import shop.model.ShopProductsModel
import com.torvavik.screens.shop.Cart

class CartContentLambda(
    val cart: Cart,
    val viewState: ProductEntity,
    val product: ShopProductsModel,
    val onToggle: (Boolean) -> Unit,
    val changedFlags: Int,
    val changedBits: Int
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // The incoming changed value is ignored. The captured flags are passed on with their
        // lowest bit set, and changedBits is passed unchanged.
        Cart.cartContent(cart, viewState, product, onToggle, composer, changedFlags or 1, changedBits)
    }
}
