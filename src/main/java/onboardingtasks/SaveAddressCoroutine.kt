package onboardingtasks

import com.torvavik.feature_onboarding.presentation.view_model.OnboardingViewModel
import kotlinx.coroutines.CoroutineScope
import networking.NetworkResponse
import kotlin.coroutines.Continuation

/**
 * Saves the address fields on the user. The saved user is stored and posted to
 * onboardCompleteLiveData, an error to showToastLiveData. The continuation argument is unused.
 */
class SaveAddressCoroutine(
    private val viewModel: OnboardingViewModel,
    private val userId: String,
    private val fields: Map<String, Any>,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val response = viewModel.onBoardingRepository.registerUser(userId, fields, "", "")
        val user = response.data?.data?.data
        if (response.type == NetworkResponse.ResponseType.SUCCESS && user != null) {
            viewModel.sharedPrefs.putObject(user, "USER")
            viewModel.onboardCompleteLiveData.postValue(user)
        } else {
            viewModel.showToastLiveData.postValue(response.message)
        }
    }
}
