/*
 * Fetches the Shopify user profile from the repository's shop data source and routes the outcome
 * into the view model's LiveData. A success with a non-null data wrapper posts the inner data to
 * shopifyProfile. A success without one, or an error, posts a message to errorMessage. Other
 * response types post nothing. Exceptions thrown by the casts or the posting are reported and
 * printed instead of propagating.
 */
package app.shop.ui

import androidx.lifecycle.MutableLiveData
import app.util3.AppUtils
import com.torvavik.networking.api.Data
import com.torvavik.networking.api.ResultsResponse
import com.torvavik.screens.shop.ShopViewModel
import networking.NetworkResponse

/**
 * Body of the coroutine launched by [ShopViewModel.getShopifyProfile].
 */
class ShopifyProfileContinuation(private val viewModel: ShopViewModel
        ) {

    suspend fun invokeSuspend() {
        val result = viewModel.repository.shopDataSource.shopifyUserProfile()
        val body = result.data
        try {
            when (result.type) {
                NetworkResponse.ResponseType.SUCCESS -> if ((body as ResultsResponse<*>?)?.data != null) {
                    val data: Data<*> = (body as ResultsResponse<*>).data
                    (viewModel.shopifyProfile as MutableLiveData<Any?>).postValue(data.data)
                } else {
                    viewModel.errorMessage.postValue("Data is null")
                }
                NetworkResponse.ResponseType.ERROR -> {
                    val message = result.message
                    // Error message precedence is the response's own message first, then the
                    // body's message, then the status as text.
                    if (!message.isNullOrEmpty()) {
                        viewModel.errorMessage.postValue(message)
                    } else {
                        val response = body as ResultsResponse<*>?
                        if (response?.message != null) {
                            viewModel.errorMessage.postValue((body as ResultsResponse<*>).message.toString())
                        } else {
                            viewModel.errorMessage.postValue(result.status.toString())
                        }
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
