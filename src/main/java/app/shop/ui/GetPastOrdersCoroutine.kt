/*
 * Fetches the user's past orders and routes the outcome into the view model's LiveData: the orders
 * list on success, a message on error. postValue lets this run off the main thread.
 */
package app.shop.ui

import app.util3.AppUtils
import com.torvavik.screens.shop.ShopViewModel
import networking.NetworkResponse

// Loads past orders and posts either the orders or an error message to the view model.
class GetPastOrdersCoroutine(private val viewModel: ShopViewModel) {
    suspend fun run() {
        // The fetch sits outside the try, so an exception it throws reaches the caller instead of
        // the reporting catch below.
        val response = viewModel.repository.shopDataSource.getUserPastOrders()
        try {
            when (response.type) {
                NetworkResponse.ResponseType.SUCCESS -> {
                    val data = response.data?.data
                    if (data != null) {
                        viewModel.orders.postValue(data.data)
                    } else {
                        viewModel.errorMessage.postValue("Data is null")
                    }
                }
                NetworkResponse.ResponseType.ERROR -> {
                    val msg = response.message
                    if (!msg.isNullOrEmpty()) {
                        viewModel.errorMessage.postValue(msg)
                    } else {
                        // An empty error message falls back to the body's message, then to the
                        // response status, so some text is always posted.
                        viewModel.errorMessage.postValue(
                            response.data?.message?.toString() ?: response.status.toString()
                        )
                    }
                }
                else -> {}
            }
        } catch (e: Exception) {
            AppUtils.reportException(e)
            e.printStackTrace()
        }
    }
}
