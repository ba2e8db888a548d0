/*
 * Suspends while the shop view model updates the cart quantity for the selected price entry to the
 * current count, then reports completion with onToggle(true).
 */
package app.compose.button

import androidx.compose.runtime.MutableState
import com.torvavik.screens.shop.ShopViewModel

suspend fun ProductCountSuspend(
    viewModel: ShopViewModel,
    onToggle: (Boolean) -> Unit,
    countState: MutableState<Int>,
    productState: MutableState<shop.model.ItemPrice?>,
) {
    // When no price entry is selected, the id falls back to 0L.
    viewModel.updateCartQuantity(
        countState.value,
        productState.value?.id ?: 0L,
    )
    onToggle(true)
}
