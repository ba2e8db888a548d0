/*
 * Observer that copies each emitted shop result list into a Compose state, so readers of that
 * state recompose.
 */
package app.walks

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Observer
import app.shop.search.ShopResponseList

class LiveDataForwarder(
    private val liveData: MutableState<ShopResponseList>,
) : Observer<ShopResponseList> {
    override fun onChanged(it: ShopResponseList) {
        liveData.value = it
    }
}
