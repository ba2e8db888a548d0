/*
 * Renders a cart summary card as a lazy-list item: first the regular cart rows, then, when the
 * order state holds product details, one extra row built from that product. Regular rows remove
 * through CouponToggleHandler and the product row through CheckoutToggleAction, and both handlers
 * get the same scope and loading state. The product row is only present while orderState.value is
 * non-null, so it is read on every draw.
 */
package com.torvavik.screens.shop

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.f
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import cartmodels.CartItem
import kotlinx.coroutines.CoroutineScope
import shopmodels.ProductDetails

class CartSummaryItem(
    private val cart: Cart,
    private val cartItems: MutableState<List<CartItem>>,
    private val scope: CoroutineScope,
    private val loading: MutableState<Boolean>,
    private val orderState: MutableState<ProductDetails?>
) : @Composable LazyItemScope.(Composer, Int) -> Unit {
    override fun invoke(p1: LazyItemScope, p2: Composer, p3: Int) {
        Column(
                modifier = Modifier
                        .f(1.0f)
                        .padding(horizontal = 16.dp, vertical = 8.dp)
                        .clip(RoundedCornerShape(12.dp))
                        .background(MaterialTheme.colorScheme.s())
        ) {

            // Rows follow the order Cart.getItems returns for the shared items state, and each row
            // gets its own handler.
            Cart.getItems(cartItems).forEach { item ->
                cart.CartRow(item,
                        onRemoveClicked = CouponToggleHandler(scope = scope, loading = loading))
            }
            // The product row takes its id, price and variant title from the first variant and its
            // picture from the first image, each null when that list is null or empty, and its
            // quantity is fixed at 1.
            orderState.value?.let {
                // Arguments follow the constructor's parameter order
                cart.CartRow(CartItem(
                        it.variants?.firstOrNull()?.id,
                        it.id,
                        1,
                        it.variants?.firstOrNull()?.price?.toDouble(),
                        it.images?.firstOrNull()?.src,
                        it.productType,
                        it.title,
                        it.variants?.firstOrNull()?.title
                ),
                        checkoutDetails = orderState.value,
                        onRemoveClicked = CheckoutToggleAction(scope = scope, loading = loading))
            }
        }
    }
}
