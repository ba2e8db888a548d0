/*
 * Fetches all notes for one user and posts the unwrapped result to notesResult, or an error text
 * to errorMessage; nothing is filtered or stored here.
 */
package app.onboarding.callbacks

import androidx.lifecycle.MutableLiveData
import com.torvavik.networking.api.ResultsResponse
import com.torvavik.screens.onboarding.ui.OnBoardingViewModel
import networking.NetworkResponse.ResponseType
import app.util3.AppUtils

class GetAllNotesContinuation(
    private val viewModel: OnBoardingViewModel,
    private val userId: String
) {
    suspend fun execute() {
        val response = viewModel.dataSourceHolder.dataSource.getAllNotes(userId)
        try {
            when (response.type) {
                ResponseType.SUCCESS -> {
                    // There are two levels of unwrapping: response.data is cast to a
                    // ResultsResponse, its data is read, and that object's own data is what gets
                    // posted; a null at the first two steps posts "Data is null".
                    val notesResponse = (response.data as ResultsResponse<*>?)?.data

                    notesResponse?.let {
                        (viewModel.notesResult as MutableLiveData).postValue(it.data)
                    } ?: viewModel.errorMessage.postValue("Data is null")
                }
                ResponseType.ERROR -> {
                    if (!response.message.isNullOrEmpty()) viewModel.errorMessage.postValue(response.message)
                    else viewModel.errorMessage.postValue((response.data as ResultsResponse<*>?)?.message?.toString() ?: response.status.toString())
                }
                else -> {}
            }
        } catch (ex: Exception) {
            AppUtils.reportException(ex)
            ex.printStackTrace()
        }
    }
}
