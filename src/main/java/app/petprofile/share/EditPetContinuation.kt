/*
 * Updates a pet through the onboarding repository's data source and reports the outcome to the
 * share view model. The updated object goes to userData, and any failure text goes to its message
 * LiveData.
 */
package app.petprofile.share

import androidx.lifecycle.MutableLiveData
import app.data.Resource
import app.util3.AppUtils
import com.google.gson.s_2
import com.torvavik.networking.api.ResultsResponse
import com.torvavik.screens.petprofile.ui.ShareViewModel
import kotlinx.coroutines.CoroutineScope

class EditPetContinuation(
    private val viewModel: ShareViewModel,
    private val petId: String,
    private val petName: String,
    private val petJson: s_2
) {
    /**
     * Callable only with a CoroutineScope receiver. The updatePet call sits outside the try, so
     * its exceptions reach the caller, while cast or posting failures below are reported and
     * swallowed.
     */
    suspend operator fun CoroutineScope.invoke() {
        val req = viewModel.onBoardingRepository.dataSource.updatePet(petId, petName, petJson)
        try {
            when (req.type) {
                // A Loading result posts nothing.
                Resource.Type.Loading -> {
                }
                Resource.Type.Success -> {
                    val data = req.data as ResultsResponse?
                    val response = data?.data
                    // postValue lets this run off the main thread. The posted value is two data
                    // levels below the response.
                    if (response != null) {
                        (viewModel.userData as MutableLiveData<Any?>).postValue(response.data)
                    } else {
                        viewModel.message.postValue("Data is null")
                    }
                }
                Resource.Type.Error -> {
                    // Error text priority is the resource's own message, then the response body's
                    // message, then the status.
                    if (!req.message.isNullOrEmpty()) {
                        viewModel.message.postValue(req.message)
                    } else {
                        val data = req.data as ResultsResponse?
                        viewModel.message.postValue(data?.message?.toString() ?: req.status.toString())
                    }
                }
            }
        } catch (e: Exception) {
            AppUtils.reportException(e)
            e.printStackTrace()
        }
    }
}
