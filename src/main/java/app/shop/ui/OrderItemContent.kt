/*
 * Renders one product row of a lazy list, looked up by id rather than by position. The index picks
 * an id, the id picks the matching ShopProductsModel, and ProductView draws it with the analytics
 * tracker, view model, both titles, fragment manager, shared prefs and a click action.
 */
package app.shop.ui

import com.torvavik.screens.shop.ShopViewModel
import app.compose.button.ProductView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.MutableState
import app.util3.AnalyticsTracker
import app.util3.SharedPrefs
import shop.model.ShopProductsModel
import app.shop.search.NewShopResponseItem

internal class OrderItemContent(
    private val ids: List<Long>,
    private val orders: List<ShopProductsModel>,
    private val config: AnalyticsTracker,
    private val viewModel: ShopViewModel,
    private val title: String,
    private val view: NewShopResponseItem,
    private val fragmentManager: androidx.fragment.app.FragmentManager,
    private val navigator: SharedPrefs,
    private val selectedState: MutableState<Boolean>,
    private val onSelect: (Boolean) -> Unit
) {
    @Composable
    fun LazyItemScope.invoke(index: Int) {
        val id = ids[index]
        // This is a linear search, and when no order carries this id the row draws nothing.
        val order = orders.firstOrNull { it.id == id } ?: return
        // Keyed on both inputs, so the same action instance survives recomposition until either
        // one changes.
        val onClick = remember(selectedState, onSelect) {
            ToggleStateAction(selectedState, onSelect)
        }
        ProductView(
            order,
            config,
            viewModel,
            title,
            view.title,
            null,
            null,
            fragmentManager,
            navigator,
            onClick
        )
    }
}
