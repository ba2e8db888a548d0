/*
 * Fetches the total ratings for a product and routes the outcome into ShopViewModel's LiveData. On
 * success, the nested data goes to totalReviews; on error, a message goes to errorMessage; other
 * response types post nothing. Values are posted, so this can run off the main thread.
 */
package app.shop.ui

import androidx.lifecycle.MutableLiveData
import networking.NetworkResponse.ResponseType
import app.util3.AppUtils
import com.torvavik.networking.api.ResultsResponse
import com.torvavik.screens.shop.ShopViewModel

suspend fun totalReviewsCoroutine(
    shopViewModel: ShopViewModel,
    productId: Long
) {
    // The fetch is outside the try, so an exception from getTotalRatings reaches the caller and is
    // not passed to reportException.
    val response = shopViewModel.repository.shopDataSource.getTotalRatings(productId)
    try {
        when(response.type){
            ResponseType.SUCCESS->{
                val responseData = response.data as ResultsResponse<*>?
                if (responseData?.data != null) {
                    (shopViewModel.totalReviews as MutableLiveData<Any?>).postValue((response.data as ResultsResponse<*>).data.data)
                } else {
                    // Reached when the success body, or its data field, is null.
                    shopViewModel.errorMessage.postValue("Data is null")
                }
            }
            ResponseType.ERROR->{
                // Message priority is the response message, then the body's message, then the
                // status. For example, an empty message and a null body post status.toString().
                if (!response.message.isNullOrEmpty()) {
                    shopViewModel.errorMessage.postValue(response.message)
                } else {
                    val message =
                        if ((response.data as ResultsResponse<*>?)?.message != null) (response.data as ResultsResponse<*>).message.toString() else response.status.toString()
                    shopViewModel.errorMessage.postValue(message)
                }
            }
            else ->{}
        }
    } catch (e: java.lang.Exception) {
        // Catches failed casts, such as a body that is not a ResultsResponse or a totalReviews
        // that is not a MutableLiveData, so they are reported instead of thrown.
        AppUtils.reportException(e)
        e.printStackTrace()
    }
}
