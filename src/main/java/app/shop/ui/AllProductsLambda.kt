/*
 * Holds the arguments of AllProducts.renderBusinessCategory so that Compose can call it later as a
 * two-argument function with a Composer.
 */
package app.shop.ui

import androidx.compose.runtime.Composer
import com.torvavik.screens.shop.AllProducts
import app.shop.search.Category2

class AllProductsLambda( val products: AllProducts,
                         val sortOption: Category2,
                         val filterOption: Category2,
                         val onSelect: (Category2) -> Unit,
                         private val `$changed`: Int) : Function2<Composer,Int,Unit>{
    override fun invoke(composer: Composer, changedFlags: Int) {

        // The stored `$changed` flags are passed on with their lowest bit set by `or 1`.
        AllProducts.renderBusinessCategory(products, sortOption, filterOption, onSelect, composer, `$changed` or 1)
    }
}
