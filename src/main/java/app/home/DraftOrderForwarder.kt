/*
 * Copies each emitted ShopProductsModel into Compose state; a null or other-typed emission makes
 * the cast throw.
 */
package app.home

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Observer
import shop.model.ShopProductsModel

class DraftOrderForwarder(
    private val liveState: MutableState<ShopProductsModel?>
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        liveState.value = value as ShopProductsModel
    }
}
