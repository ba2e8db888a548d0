/*
 * Fetches business categories through the home data source and routes the outcome into the view
 * model's LiveData. On success the category list goes to extraItems, and otherwise a text message
 * goes to searchText. Response types other than SUCCESS and ERROR are ignored without posting
 * anything.
 */
package app.home.ui

import androidx.lifecycle.MutableLiveData
import com.torvavik.networking.api.Data
import app.model2.BusinessCategories
import com.torvavik.screens.home.HomeViewModel
import app.util3.AppUtils
import networking.NetworkResponse

internal suspend fun HomeViewModel.`businessCategoriesContinuation`() {
    // The fetch runs before the try, so an exception thrown by the call itself reaches the caller
    // unreported.
    val r = this.homeRepository.homeDataSource.getBusinessCategories()
    try {
        when (r.type) {
            NetworkResponse.ResponseType.SUCCESS -> {
                val data: Data<List<BusinessCategories>>? = r.data?.data
                if (data != null) {
                    // The cast lets the list be posted, and postValue can be called from a
                    // background coroutine.
                    @Suppress("UNCHECKED_CAST")
                    (this.extraItems as MutableLiveData<Any?>).postValue(data.data)
                } else {
                    this.searchText.postValue("Data is null")
                }
            }
            NetworkResponse.ResponseType.ERROR -> {
                if (!r.message.isNullOrEmpty()) {
                    this.searchText.postValue(r.message)
                } else {
                    // Falls back to the response message, then to the status
                    val typedData = r.data
                    this.searchText.postValue(
                        if (typedData?.message != null) typedData.message.toString() else r.status.toString()
                    )
                }
            }
            else -> {}
        }
    } catch (e: Exception) {
        // Exceptions raised while handling the response are reported and then swallowed.
        AppUtils.reportException(e)
        e.printStackTrace()
    }
}
