/*
 * Writes each emitted ProductDetails into the order state, replacing the previous value, so this
 * path never stores null.
 */
package com.torvavik.screens.shop

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Observer
import shopmodels.ProductDetails

class OrderStateObserver(private val orderState: MutableState<ProductDetails?>) : Observer<ProductDetails> {
    override fun onChanged(productDetails: ProductDetails) {
        orderState.value = productDetails
    }
}
