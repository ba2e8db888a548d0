/*
 * Renders one add-on product row in a lazy list by index, passing the cart screen's analytics,
 * view model, fragment manager and session manager through to ProductView.
 */
package app.shop.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.torvavik.screens.shop.Cart
import com.torvavik.screens.shop.ToggleLaunchLambda
import kotlinx.coroutines.CoroutineScope
import app.compose.button.ProductView
import shop.model.ShopProductsModel

class CartAddOnItems(
    private val addOns: List<ShopProductsModel>,
    private val cart: Cart,
    private val coroutineScope: CoroutineScope,
    private val quantityState: MutableState<Int>
) {
    @Composable
    fun LazyItemScope.Render(index: Int) {
        val product = addOns[index]
        // The cart title serves as both the screen label and the open source, and cart updates go
        // through ToggleLaunchLambda with the shared quantity state.
        ProductView(product, cart.analyticsManager, cart.viewModel, cart.title.toString(), productClickedType = "GroomingAddOn_Clicked_Cart", openSource = cart.title.toString(),
            fragManager = cart.supportFragmentManager, sharedPrefManager = cart.sessionManager, onCartUpdated = ToggleLaunchLambda(coroutineScope, quantityState))
    }
}
