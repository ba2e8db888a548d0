/*
 * Renders one lazy-list row: it takes the product at the given index and hands it to ProductView.
 * It also passes the activity's product callback, shop view model, title text, fragment manager
 * and event tracker, plus a toggle action bound to the shared selection state.
 */
package app.cart

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.torvavik.screens.home.compose.ToggleStateAction
import com.torvavik.screens.home.compose.TokenHistoryActivity
import app.compose.button.ProductView
import shop.model.ShopProductsModel

class TokenHistoryListItem(private val items: ArrayList<ShopProductsModel>, private val activity: TokenHistoryActivity, private val selectedState: MutableState<Any?>) : Function4<LazyItemScope, Int, Composer?, Int, Unit> {
    override fun invoke(p1: LazyItemScope, p2: Int, p3: Composer?, p4: Int) {
        // p2 is the item index, so an index outside items throws.
        val product = items[p2]
        val callback = activity.productCallback
        val model = activity.shopViewModel
        val name = activity.title.toString()
        val fragmentManager = activity.supportFragmentManager
        val obj = activity.eventTracker
        // remember keyed on selectedState keeps one ToggleStateAction across recompositions and
        // builds a new one only when that state object changes.
        val ToggleAction = remember(selectedState) { ToggleStateAction(selectedState) }
        // Every row gets the same fixed source label.
        ProductView(product, callback, model, name, source = "coins history", fragmentManager = fragmentManager, tracker = obj, onToggle = ToggleAction)
        return
    }
}
