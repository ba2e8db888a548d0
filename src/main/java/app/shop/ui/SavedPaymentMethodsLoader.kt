/*
 * Fetches saved payment methods and routes the outcome into the view model's LiveData. A
 * successful payload goes to savedPaymentMethods, and failures go to errorMessage. Every update
 * uses postValue, so this can run on any dispatcher.
 */
package app.shop.ui

import androidx.lifecycle.MutableLiveData
import com.torvavik.networking.api.Data
import com.torvavik.networking.api.ResultsResponse
import com.torvavik.screens.shop.ShopViewModel
import app.util3.AppUtils
import networking.NetworkResponse

class SavedPaymentMethodsLoader(
    private val viewModel: ShopViewModel
) {
    suspend fun load() {
        // The fetch runs outside the try block, so any exception it throws reaches the caller;
        // only the result handling below is caught.
        val result = viewModel.repository.shopDataSource.getSavedPaymentMethods()

        try {

            when(result.type) {
                NetworkResponse.ResponseType.SUCCESS -> {
                    val response: Data<*>? =
                        (result.data as ResultsResponse<*>?)?.data

                    if (response != null) {
                        (viewModel.savedPaymentMethods as MutableLiveData<Any?>).postValue(response.data)
                    } else {
                        viewModel.errorMessage.postValue("Data is null")
                    }
                }

                NetworkResponse.ResponseType.ERROR -> {
                    if(result.message.isNullOrEmpty()) {
                        // When the result has no message of its own, the error text falls back to
                        // the response body's message, then to the status.
                        viewModel.errorMessage.postValue((result.data as ResultsResponse<*>?)?.message?.toString()
                            ?: result.status.toString())
                        return
                    }
                    viewModel.errorMessage.postValue(result.message)
                }

                else -> {}
            }
        }catch (e:Exception){
            AppUtils.reportException(e)
            e.printStackTrace()
        }
    }
}
