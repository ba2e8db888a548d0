/*
 * Text-change callback that writes each new discount code string into the shared Compose state.
 */
package com.torvavik.screens.shop

import androidx.compose.runtime.MutableState

class DiscountCodeChangeHandler(val discountCode: MutableState<String>) :
    Function1<String, Unit> {
    override fun invoke(disCode: String) {
        discountCode.value = disCode
    }
}
