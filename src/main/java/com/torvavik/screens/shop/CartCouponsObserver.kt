package com.torvavik.screens.shop

import androidx.compose.runtime.MutableState
import shop.Coupon

class CartCouponsObserver(private val coupons: MutableState<List<Coupon>>) : (List<Coupon>) -> Unit {
    //  Stores the latest coupon list in the state.
    override fun invoke(result: List<Coupon>) {
        // Replaces the whole list; an empty result clears the shown coupons.
        coupons.value = result
    }
}
