/*
 * Requests one event by id from the home data source and routes the outcome into the view model's
 * LiveData: event data goes to eventDetail, error text to searchQuery. Response types other than
 * success and error are ignored.
 */
package events.viewmodel

import androidx.lifecycle.MutableLiveData
import app.util3.AppUtils
import com.torvavik.feature_torvavik_events.presentation.view_model.EventsViewModel
import com.torvavik.networking.api.ResultsResponse
import networking.NetworkResponse.ResponseType

class GetEventCoroutine(private val viewModel: EventsViewModel, private val eventId:String) {

    suspend fun run() {
        // Called outside the try, so only failures while reading the response are caught and
        // reported below.
        val res = viewModel.homeRepository.homeDataSource.getEvent(eventId)

        try {
            when (res.type) {
                // When the body or its data field is null, a fixed message goes to searchQuery
                // instead of posting to eventDetail.
                ResponseType.SUCCESS -> {
                    (res.data as ResultsResponse<*>?)?.data?.let {
                        (viewModel.eventDetail as MutableLiveData<Any?>).postValue(it.data)
                    } ?: kotlin.run {

                        viewModel.searchQuery.postValue("Data is null")
                    }
                }

                ResponseType.ERROR -> {

                    if (!res.message.isNullOrEmpty()) {
                        viewModel.searchQuery.postValue(res.message)
                    } else {
                        // Fall back to the body's message, then to the status code
                        viewModel.searchQuery.postValue(
                            (res.data as ResultsResponse<*>?)?.message?.toString() ?: res.status.toString()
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
