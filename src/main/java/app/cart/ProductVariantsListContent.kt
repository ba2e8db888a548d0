package app.cart

import androidx.compose.foundation.lazy.LazyListScope
import kotlinx.coroutines.CoroutineScope
import shop.model.ShopProductsModel

/**
 * The variant sheet's list: one row per variant of the product, each adding to or changing the cart.
 */
fun ProductVariantsListContent(
    data: ShopProductsModel,
    sheet: ProductVariantsBottomSheet,
    scope: CoroutineScope
): LazyListScope.() -> Unit = {
    cartItemContent(data.variants.orEmpty(), data, sheet, scope)
}
