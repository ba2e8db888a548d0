package app.shop.ui

import androidx.compose.runtime.Composer
import app.model2.BusinessCategories
import com.torvavik.screens.shop.AllProducts

// Re-runs the product category content with the arguments it was first composed with.
class AllProductsComposable(
    private val products: AllProducts,
    private val state: BusinessCategories,
    private val selection: BusinessCategories,
    private val onSelect: (BusinessCategories) -> Unit,
    private val changedFlags: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        // The incoming flags are ignored; the captured changedFlags are passed with the lowest bit
        // set, so each re-run uses the original arguments.
        products.renderProductCategory(state, selection, onSelect, composer, changedFlags or 1)
    }
}
