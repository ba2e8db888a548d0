/*
 * Adds the chosen product variant to the cart through the view model, then reports completion with
 * onToggle(true).
 */
package app.compose.button

import androidx.compose.runtime.MutableState
import com.torvavik.screens.shop.ShopViewModel

suspend fun ProductEventSuspend(
    viewModel: ShopViewModel,
    product: shop.model.ShopProductsModel,
    onToggle: (Boolean) -> Unit,
    productState: MutableState<shop.model.ItemPrice?>,
    countState: MutableState<Int>,
) {
    // Selected variant
    val variant = productState.value

    // Missing data gets defaults: product id 0L, price 0.0, and empty image, title and variant
    // title. The variantId stays null when no variant is selected. Only the first image's src is
    // stored.
    viewModel.addItem(
        app.entity.ProductEntity(
            variantId = variant?.variantId,
            productId = product.id ?: 0L,
            count = countState.value,
            price = variant?.price?.toDouble() ?: 0.0,
            image = product.images?.firstOrNull()?.src ?: "",
            productType = product.productType,
            variantTitle = variant?.variantTitle ?: "",
            title = product.title ?: "",
        ),
    )

    // Notify the caller
    onToggle(true)
}
