/*
 * Composable body for the product page. It forwards the captured page, product id and add-to-cart
 * callback to ShopifyProductPage.ProductPageContent.
 */
package app.shop.ui

import androidx.compose.runtime.Composer
import com.torvavik.screens.shop.ShopifyProductPage

class ShopifyProductPageContent(
    private val page: ShopifyProductPage,
    private val productId: String,
    private val onAddToCart: (String) -> Unit,
    private val changedFlags: Int,
) : (Composer, Int) -> Unit {
    /**
     * Ignores the changed argument and reuses the captured flags with the lowest bit set, e.g. 0
     * becomes 1.
     */
    override fun invoke(composer: Composer, changed: Int) {
        val id = this.productId
        val callback = this.onAddToCart
        ShopifyProductPage.ProductPageContent(
            this.page,
            id,
            callback,
            composer,
            changedFlags or 1
        )
    }

}
