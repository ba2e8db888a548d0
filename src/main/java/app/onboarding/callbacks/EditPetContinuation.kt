/*
 * Sends edited pet JSON for the user. On success it drops deleted pets from the returned user,
 * saves that user in userStore under "USER" and posts it to petsLiveData; on error it posts a
 * message to errorMessage. The network call sits outside the try, so only failures while handling
 * the response are reported and swallowed.
 */
package app.onboarding.callbacks

import androidx.lifecycle.MutableLiveData
import com.torvavik.model.user.NewUserModel
import com.torvavik.networking.api.ResultsResponse
import com.torvavik.screens.onboarding.ui.OnBoardingViewModel
import networking.NetworkResponse.ResponseType
import app.util3.AppUtils

class EditPetContinuation(
    private val viewModel: OnBoardingViewModel,
    private val newUser: NewUserModel,
    private val petId: String,
    private val petJson: com.google.gson.JsonObject
) {
    suspend fun execute() {
        val response = viewModel.dataSourceHolder.dataSource.editPet(newUser.id, petId, petJson)
        try {
            when (response.type) {
                ResponseType.SUCCESS -> {
                    val petResponse = (response.data as ResultsResponse<*>?)?.data

                    petResponse?.let {
                        // user and the cast on the next line are the same object, so setting
                        // petProfiles also changes it.data, which is what gets posted; for
                        // example, three profiles with one marked isDeleted leave two in both the
                        // store and the LiveData.
                        val user = it.data as NewUserModel
                        // Keep only the pets that are not marked as deleted
                        val allowedPets = (it.data as NewUserModel).petProfiles.filterNot { pet -> pet.isDeleted }
                        user.petProfiles = allowedPets
                        // The user is saved before the post, so an observer of petsLiveData that
                        // reads the store finds the filtered user already there.
                        viewModel.userStore.putObject(user, "USER")
                        (viewModel.petsLiveData as MutableLiveData).postValue(it.data)

                    } ?: viewModel.errorMessage.postValue("Data is null")
                }
                ResponseType.ERROR -> {
                    // Messages are tried in order: the response message if it is not empty, then
                    // the body's message text, then the status as text.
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
