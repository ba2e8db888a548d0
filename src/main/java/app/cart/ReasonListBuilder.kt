/*
 * Adds cartItemContent for the model's variants to a lazy list, then a trailing spacer item.
 */
package app.cart

import androidx.compose.foundation.lazy.LazyListScope
import shop.model.ShopProductsModel
import kotlinx.coroutines.CoroutineScope
import app.cart.ProductVariantsBottomSheet

class ReasonListBuilder(
    private val thread: ShopProductsModel,
    private val dialog: ProductVariantsBottomSheet,
    private val scope: CoroutineScope
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        val dialog = this.dialog
        val thread = this.thread

        // Throws NullPointerException when variants is null.
        val variants = thread.variants!!

        // The LazyListScope parameter shadows the CoroutineScope field, hence the qualified this.
        scope.cartItemContent(variants, thread, dialog, this@ReasonListBuilder.scope)

        scope.item(content = SpacerItems.spacerItem)
    }
}
