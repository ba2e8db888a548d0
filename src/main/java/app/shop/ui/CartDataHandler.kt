/*
 * Handles network responses: a SUCCESS stores the list nested in the ResultsResponse's data into
 * cart.resultItems, and other types change nothing.
 */
package app.shop.ui

import com.torvavik.networking.api.ResultsResponse
import com.torvavik.screens.shop.Cart
import networking.NetworkResponse

class CartDataHandler(
    private val cart: Cart,
) : Function1<NetworkResponse<*>, Unit> {
    override fun invoke(p1: NetworkResponse<*>) {
        when (p1.type) {
            NetworkResponse.ResponseType.SUCCESS -> {
                // A null payload at either level sets resultItems to null.
                cart.resultItems = (p1.data as ResultsResponse<*>?)
                    ?.data
                    ?.data as List<*>?
            }

            else -> {
            }
        }
    }
}
