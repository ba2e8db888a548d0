/*
 * Fetches the reminders for one petId through the view model's remote data source and routes the
 * result into the view model's LiveData. Data goes to remindersLiveData, and problems go to
 * messageLiveData as text, via postValue so this can run off the main thread.
 */
package app.reminder.model

import androidx.lifecycle.MutableLiveData

import com.torvavik.screens.reminder.model.SetReminderViewModel

import app.util3.AppUtils

class GetAllReminderPetwiseCoroutine(
    private val viewModel: SetReminderViewModel,
    private val petId: String
) {

    suspend fun getAllReminderPetwise() {
        // The request runs before the try, so an exception it throws reaches the caller instead of
        // AppUtils.reportException.
        val apiResponse = viewModel.reminderRepository.reminderRemoteDataSource.getAllRemindersPetwise(petId)

        try {

            when (apiResponse.type.ordinal) {
                // Data received
                0 -> {
                    val responseData = apiResponse.data?.data

                    if (responseData != null) {
                        (viewModel.remindersLiveData as MutableLiveData<Any?>).postValue(responseData.data)
                    } else {
                        viewModel.messageLiveData.postValue("Data is null")
                    }
                }

                // Request failed
                1 -> {
                    val errorMessage = apiResponse.message
                    if (!errorMessage.isNullOrEmpty()) {
                        viewModel.messageLiveData.postValue(errorMessage)
                    } else {
                        // Fallback order: a non-empty apiResponse.message wins, then data?.message
                        // as text, then status. With message "" and data null, status.toString()
                        // is posted.
                        viewModel.messageLiveData.postValue(
                            apiResponse.data?.message?.toString() ?: apiResponse.status.toString()
                        )
                    }
                }

                else -> {
                }
            }
        } catch (e: Exception) {
            AppUtils.reportException(e)
            e.printStackTrace()
        }
    }
}
