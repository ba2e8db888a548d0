/*
 * Deletes one pet through the view model's data source and reports the result through the view
 * model's LiveData: the DeleteResponse on success, an error text otherwise. deletePet runs before
 * the try, so only failures while reading the response, such as a failed cast, are reported and
 * printed, and an exception thrown by deletePet itself reaches the caller of execute.
 */
package app.onboarding.callbacks

import com.torvavik.networking.api.DeleteResponse
import com.torvavik.screens.onboarding.ui.OnBoardingViewModel
import networking.NetworkResponse.ResponseType
import app.util3.AppUtils

class DeletePetContinuation(
    private val viewModel: OnBoardingViewModel,
    private val petId: String,
    private val userId: String
) {
    suspend fun execute() {
        val response = viewModel.dataSourceHolder.dataSource.deletePet(userId, petId)
        try {
            when (response.type) {
                ResponseType.SUCCESS -> {
                    // postValue lets this run off the main thread; a null body posts "Data is
                    // null" to errorMessage instead.
                    response.data?.let { viewModel.deletePetResult.postValue(it as DeleteResponse) }
                        ?: viewModel.errorMessage.postValue("Data is null")
                }
                ResponseType.ERROR -> {
                    if (!response.message.isNullOrEmpty()) viewModel.errorMessage.postValue(response.message)
                    else viewModel.errorMessage.postValue(response.status.toString())
                }
                else -> {}
            }
        } catch (ex: Exception) {
            AppUtils.reportException(ex)
            ex.printStackTrace()
        }
    }
}
