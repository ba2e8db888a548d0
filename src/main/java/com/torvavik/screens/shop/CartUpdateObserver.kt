/*
 * Applies each order update by hiding the cart's loading indicator, storing the details and
 * setting the loading flag true. It then starts an IO coroutine that clears the flag again after
 * 100 ms.
 */
package com.torvavik.screens.shop

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Observer
import shopmodels.OrderDetails
import utils.launchOnIo

class CartUpdateObserver(private val orderState: MutableState<OrderDetails?>,
                         private val loading: MutableState<Boolean>,
                         private val cart: Cart) : Observer<OrderDetails> {
    override fun onChanged(it: OrderDetails) {
        cart.hideLoading()
        orderState.value = it
        Cart.setLoading(loading, true)
        launchOnIo(DelayedResetCoroutine(loading))
    }
}
