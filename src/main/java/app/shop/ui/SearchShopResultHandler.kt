/*
 * Coroutine body that runs a shop search and turns the result into LiveData updates on the view
 * model. Errors and null data go to errorMessage, and found products go to shopProducts.
 */
package app.shop.ui

import androidx.lifecycle.MutableLiveData
import app.util3.AppUtils
import com.torvavik.screens.shop.ShopViewModel
import kotlinx.coroutines.CoroutineScope
import networking.NetworkResponse.ResponseType

class SearchShopResultHandler( val viewModel: ShopViewModel, val request: com.google.gson.JsonObject) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // This call runs before the try, so the catch below covers only the handling of the
        // result.
        val res = viewModel.repository.shopDataSource.searchShop(request)
        try {
            when (res.type) {
                ResponseType.ERROR -> {
                    val msg = res.message
                    // Example: with a null or empty message, the text falls back to data.message
                    // and then to the status.
                    if (!msg.isNullOrEmpty()){
                        // postValue is used because LiveData accepts it from any thread, not just
                        // the main thread.
                        viewModel.errorMessage.postValue(msg)
                    }else {
                        viewModel.errorMessage.postValue(res.data?.message?.toString()?:res.status.toString())
                    }
                }
                ResponseType.SUCCESS -> {
                    val data = res.data?.data
                    if (data != null) {
                        (viewModel.shopProducts as MutableLiveData<Any?>).postValue(data.data)
                    }else  viewModel.errorMessage.postValue("Data is null")
                }
                else -> {}
            }
        } catch (e: Exception) {
            AppUtils.reportException(e)
            e.printStackTrace()
        }
    }

}
