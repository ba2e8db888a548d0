/*
 * Grid item body that renders products[index] with ProductView. It takes analytics, the view
 * model, the fragment manager and shared prefs from the AllProducts screen that owns the grid.
 */
package app.shop.ui

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.torvavik.screens.shop.AllProducts
import shop.model.ShopProductsModel
import app.compose.button.ProductView
import com.torvavik.screens.shop.ToggleVisibilityAction

class ProductItemsContent2(
    private val products: ArrayList<ShopProductsModel>,
    private val allProducts: AllProducts,
    private val selectedState: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke(
        receiver: LazyGridItemScope,
        index: Int,
    ) {
        val product = products[index]
        val analytics = allProducts.analytics
        val shopViewModel = allProducts.shopViewModel
        // This string is passed twice, in the fourth and seventh ProductView arguments; if title
        // is null, toString yields the text "null".
        val originCartPage = allProducts.title.toString()
        val supportFragmentManager = allProducts.supportFragmentManager
        val sharedPref = allProducts.shopSharedPref
        // Keyed on selectedState, so the same ToggleVisibilityAction is reused until a different
        // state object is passed in.
        val onToggle2 = androidx.compose.runtime.remember(selectedState) { ToggleVisibilityAction(selectedState) }
        ProductView(
            product,
            analytics,
            shopViewModel,
            originCartPage,
            null,
            null,
            originCartPage,
            supportFragmentManager,
            sharedPref,
            onToggle2
        )
    }

}
