/*
 * Posts a new note through the data source's requestWithAccessToken, passing the JSON body first
 * and the text second. The outcome is routed the same way as in the other onboarding coroutines: a
 * non-null payload to notesLiveData, a message to messageLiveData.
 */
package app.onboarding.callbacks

import androidx.lifecycle.MutableLiveData
import app.util3.AppUtils as ErrorReporter
import com.google.gson.JsonObject as s_2
import com.torvavik.networking.api.ResultsResponse
import com.torvavik.screens.onboarding.ui.OnBoardingViewModel
import networking.NetworkResponse

class PostNoteCoroutine constructor(
    private val viewModel: OnBoardingViewModel,
    private val noteText: String,
    private val noteJson: s_2
) {
    suspend fun execute() {
        // An exception from this call is outside the try and reaches the caller; only failures
        // while reading the result are reported.
        val result = viewModel.dataSourceHolder.dataSource.requestWithAccessToken(
            noteJson,
            noteText
        )
        try {
            when (result.type) {
                NetworkResponse.ResponseType.SUCCESS -> {
                    // A success with a null body or null data posts "Data is null" instead of
                    // changing the notes.
                    val response = result.data as ResultsResponse<*>?
                    if (response?.data != null) {
                        (viewModel.notesLiveData as MutableLiveData<Any?>).postValue(response.data.data)
                        return
                    }
                    viewModel.messageLiveData.postValue("Data is null")
                    return
                }

                NetworkResponse.ResponseType.ERROR -> {
                    if (result.message.isNullOrEmpty()) {
                        viewModel.messageLiveData.postValue((result.data as ResultsResponse<*>?)?.message?.toString() ?: "${result.status}")
                        return
                    }
                    viewModel.messageLiveData.postValue(result.message)
                    return
                }

                else -> return
            }
        } catch (e: Exception) {
            ErrorReporter.reportException(e)
            e.printStackTrace()
        }
    }
}
