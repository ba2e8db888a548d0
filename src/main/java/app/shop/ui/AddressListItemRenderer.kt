/*
 * Draws one shop row in a lazy list: invoke takes the entry at the given index from addresses and
 * passes it to ShopCategoryContent. Alongside it go the current product list and the context,
 * analytics, view models, fragment manager, preferences, database and user, all read from the host
 * OnBoardingFragment.
 */
package app.shop.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.shop.search.NewShopResponse
import shop.model.ShopProductsModel

class AddressListItemRenderer(
    private val addresses: NewShopResponse,
    private val fragment: OnBoardingFragment,
    private val userState: MutableState<Boolean>,
    private val listState: MutableState<List<ShopProductsModel>>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // An index outside the range of addresses throws here, because no bounds check is made.
        val shopItem = addresses[index]
        // requireContext throws when the fragment is not attached, so this row can only be
        // composed while it is attached.
        val context = fragment.requireContext()
        val preference = fragment.analytics
        val viewModel = fragment.viewModel
        // Reading listState.value during composition subscribes this row, so replacing the list
        // recomposes it.
        val cartList = listState.value
        val serviceImageModel = fragment.servicesImagesModel
        val fragmentManager = fragment.parentFragmentManager
        val sharedPreferences = fragment.sharedPrefManager
        val firestore = fragment.db
        val userModel = fragment.userModel
        // Keyed on userState, so the same handler survives recompositions and a new one is built
        // only for a different state object.
        val handler = remember(userState) { ToggleStateHandler(userState) }
        ShopCategoryContent(
            it = shopItem,
            context = context,
            servicesImages = serviceImageModel,
            analytics = preference,
            darkMode = false,
            showPayDay = false,
            shopViewModel = viewModel,
            productList = cartList,
            fragManager = fragmentManager,
            sharedPrefManager = sharedPreferences,
            db = firestore,
            user = userModel,
            cartChanged = handler,
            onTileClick = fragment::openTile
        )
    }
}
