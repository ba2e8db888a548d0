package app.shop.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import shop.NewShopResponse

class AddressListItemRenderer(
    private val addresses: NewShopResponse,
    private val fragment: OnBoardingFragment,
    private val userState: MutableState<Any>,
    private val listState: MutableState<List<Any?>>
) : @Composable LazyItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // index must lie within the response's bounds.
        val shopItem = addresses[index]
        // requireContext throws if the fragment is detached, so this row must only compose while
        // it is attached.
        val context = fragment.requireContext()
        val preference = fragment.preference()
        val viewModel = fragment.shopViewModel()
        // Reading listState during composition recomposes this row when the list changes.
        val cartList = listState.value
        val serviceImageModel = fragment.servicesImagesModel
        val fragmentManager = fragment.parentFragmentManager
        val sharedPreferences = fragment.sharedPreferences()
        val firestore = fragment.db
        val userModel = fragment.userModel
        // Keyed on userState, the handler is rebuilt only when a different state object arrives,
        // so onToggle stays the same across recompositions.
        val handler = remember(userState) { ToggleStateHandler(userState) }
        ShopCategoryContent(
            shopItem = shopItem,
            context = context,
            serviceImageModel = serviceImageModel,
            preference = preference,
            refresh = false,
            isSubCategoryScreen = false,
            viewModel = viewModel,
            navController = null,
            cartList = cartList,
            fragmentManager = fragmentManager,
            sharedPreferences = sharedPreferences,
            firestore = firestore,
            userModel = userModel,
            onToggle = handler
        )
    }
}
