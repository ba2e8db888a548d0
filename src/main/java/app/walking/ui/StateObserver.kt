/*
 * Copies every productDetails value it receives into a Compose state, so composables that read
 * that state recompose.
 */
package app.walking.ui

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Observer
import shop.model.ShopProductsModel

class StateObserver(
    private val state: MutableState<ShopProductsModel>,
) : Observer<ShopProductsModel> {
    override fun onChanged(value: ShopProductsModel) {
        state.value = value
    }
}
