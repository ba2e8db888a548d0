/*
 * Item body for a lazy list. For each index it takes the matching product and renders it with
 * ProductView, passing along the shared analytics, view model, screen title, the config's title,
 * fragment manager and shared prefs.
 */
package app.shop.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.fragment.app.FragmentManager
import com.torvavik.screens.shop.ShopViewModel
import shop.model.ShopProductsModel
import app.util3.SharedPrefs
import app.shop.search.NewShopResponseItem
import app.util3.AnalyticsTracker
import app.compose.button.ProductView

class PaymentMethodItemContent(
    private val paymentMethods: List<ShopProductsModel>,
    private val analytics: AnalyticsTracker,
    private val viewModel: ShopViewModel,
    private val screenTitle: String,
    private val config: NewShopResponseItem,
    private val fragmentManager: FragmentManager,
    private val callbacks: SharedPrefs,
    private val selectedState: MutableState<Boolean>,
    private val onSelect: (Boolean) -> Unit,
    private val flags: Int,
) {
    @Composable
    operator fun invoke(
        receiver: LazyItemScope,
        index: Int,
    ) {
        // The index must lie within paymentMethods, or the lookup throws.
        val product = paymentMethods[index]
        // remember is keyed on selectedState and onSelect, so one ToggleStateAction survives
        // recompositions and a new one is built only when either key changes.
        val onToggle = androidx.compose.runtime.remember(selectedState, onSelect) { ToggleStateAction(selectedState, onSelect) }
        ProductView(
            product,
            analytics,
            viewModel,
            screenTitle,
            config.title,
            null,
            null,
            fragmentManager,
            callbacks,
            onToggle
        )
    }
}
