/*
 * Works out the cart total on demand from several Compose states, each read through a Cart
 * accessor. A null shipping-rate price adds nothing.
 */
package com.torvavik.screens.shop

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import shop.model.PriceBasedShippingRate

class CartTotalCalculator(
    private val subtotal: MutableState<Double>,
    private val shippingCost: State<Double>,
    private val discount: MutableState<Double>,
    private val shippingRate: MutableState<PriceBasedShippingRate>,
    private val sendVaccinatedPuppy: MutableState<Boolean>,
    private val puppyPrice: State<Int>,
) : () -> Double {
    //  Total = subtotal + shipping − discount + shipping-rate price − puppy price when the flag is set.
    override fun invoke(): Double =
        Cart.getSubtotal(subtotal) +
            Cart.getShippingCost(shippingCost) -
            Cart.getDiscount(discount) +
            (Cart.getShippingRate(shippingRate).price?.toDouble() ?: 0.0) -
            if (Cart.isFlagSet(sendVaccinatedPuppy)) {
                Cart.getPointsValue(puppyPrice)
            } else {
                // Example: subtotal 100, shipping 10, discount 5, rate price 20 and puppy value 15
                // give 110 with the flag set, 125 without.
                0
            }
}
