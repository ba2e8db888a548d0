/*
 * Renders one row of a lazy list of business categories. It hands the category at the given index,
 * the current selection and a selection handler to AllProducts for drawing.
 */
package app.shop.ui

import com.torvavik.screens.shop.AllProducts
import com.torvavik.screens.shop.ProductSelectionHandler
import app.model2.BusinessCategories
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.Composable
import androidx.compose.foundation.lazy.LazyItemScope

internal class AllProductsItemContent(
    private val items: List<BusinessCategories>,
    private val products: AllProducts,
    private val selectedState: MutableState<BusinessCategories?>
) {
    @Composable
    fun LazyItemScope.invoke(index: Int) {
        val item = items[index]
        // Reading the state during composition makes this row recompose when the selection
        // changes.
        val value = selectedState.value
        val handler = remember(selectedState) {
            ProductSelectionHandler(selectedState)
        }
        products.renderProductCategory(item, value, handler)
    }
}
