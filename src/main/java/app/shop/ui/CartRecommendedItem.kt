/*
 * Draws one recommended product in a lazy list on the cart screen. The index picks a
 * ShopProductsModel, and ProductView shows it with the cart's analytics, view model, title,
 * fragment manager, shared preferences and a buy-now launcher.
 */
package app.shop.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.compose.button.ProductView
import shop.model.ShopProductsModel
import com.torvavik.screens.shop.Cart
import com.torvavik.screens.shop.LaunchOnBooleanLambda
import kotlinx.coroutines.CoroutineScope

private class CartRecommendedItem(
    private val items: List<ShopProductsModel>,
    private val cart: Cart,
    private val coroutineScope: CoroutineScope,
    private val buyNowProgress: MutableState<Boolean>
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(lazyItemsScope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        // The bits under mask 14 are filled from composer.m(lazyItemsScope) and the bits under
        // mask 112 from composer.q(index), but each only when the caller left them zero.
        var small = ((changed and 14) == 0).takeIf { it }?.let { changed or (if (composer.m(lazyItemsScope)) 4 else 2) } ?: changed
        small = if ((changed and 112) == 0) {
            small or if (composer.q(index)) 32 else 16
        } else {
            small
        }

        // The call can end early through k() only when the masked flags equal exactly 146. For
        // example, changed 0 with both checks false gives 2 or 16 = 18, so the product is drawn.
        if (((small and 731).xor(146) != 0).takeIf { it } == null) {
            if (composer.c()) {
                composer.k()
                return
            }
        }

        // index must lie within items, otherwise this lookup throws.
        val data = items[index]

        ProductView(
            data,
            cart.analytics,
            cart.viewModel,
            cart.title.toString(),
            null,
            trackName = "RecommendedProduct_Clicked_Cart",
            title = cart.title.toString(),
            cart.supportFragmentManager,
            cart.sharedPref, LaunchOnBooleanLambda(coroutineScope,buyNowProgress),
            composer, 151192136, 16
        )
    }
}
