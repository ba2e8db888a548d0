/*
 * Click handler: hides the keyboard, then sends a non-blank coupon to the cart view model, or
 * shows a short toast asking for one when blank.
 */
package com.torvavik.screens.shop

import android.widget.Toast
import androidx.compose.runtime.MutableState

internal class ApplyCouponAction(private val cart: Cart, private val couponState: MutableState<String>) :
    () -> Unit {
    override fun invoke() {
        cart.hideKeyboard()
        if (couponState.value.isNotBlank()) {
            val model = cart.cartViewModel()
            model.applyCoupon(couponState.value)
            return
        }
        Toast.makeText(cart, "Enter a coupon", 0).show()
    }
}
