/*
 * Reads the selected service option, the product details and the current quantity from shared
 * state. It sends them to the view model as one BookingRequest, then reports through onResult.
 */
package com.torvavik.screens.shop.landing_page

import androidx.compose.runtime.MutableState
import booking.BookingRequest
import shop.model.ItemPrice
import shop.model.ShopProductsModel

internal class SubmitBookingRequest(
    private val activity: GroomingServicesActivity,
    private val request: ShopProductsModel,
    private val onResult: (Boolean) -> Unit,
    private val serviceState: MutableState<ItemPrice>,
    private val priceState: MutableState<Int>,
) {
    suspend fun submit() {
        val productId = serviceState.value?.productId
        // A missing id falls back to 0L, and a missing vendor or image falls back to an empty
        // string, so the request can always be built.
        val serviceId = request.id ?: 0L
        val quantity = priceState.value

        // The price is converted to Double; with no selection or no price the booking carries 0.0.
        val selectedPrice =
            serviceState.value
                ?.price
                ?.toDouble() ?: 0.0

        val fallbackImage =
            request.variants
                ?.let { b10.d0_2.I(it) }
                ?.image ?: ""

        val src = request.src
        val imgUrl = serviceState.value?.imageUrl ?: ""
        val vendorId = request.vendorId ?: ""

        activity.shopViewModel.bookService(
            BookingRequest(
                productId,
                serviceId,
                quantity,
                selectedPrice,
                fallbackImage,
                src,
                vendorId,
                imgUrl,
            )
        )
        // This runs only after bookService returns normally; an exception thrown from it skips the
        // callback.
        onResult(true)
    }
}
