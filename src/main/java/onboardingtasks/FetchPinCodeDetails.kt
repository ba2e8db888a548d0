package onboardingtasks

import com.torvavik.feature_onboarding.presentation.view_model.OnboardingViewModel
import kotlinx.coroutines.CoroutineScope
import networking.NetworkResponse
import kotlin.coroutines.Continuation

/**
 * Looks the pincode up and posts the first place found to the view model's addressSaveLiveData;
 * an error goes to showToastLiveData. The continuation argument is unused.
 */
class FetchPinCodeDetails(
    private val viewModel: OnboardingViewModel,
    private val pincode: String,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val response = viewModel.onBoardingRepository.dataSource.getLocationPin(pincode)
        if (response.type == NetworkResponse.ResponseType.SUCCESS) {
            viewModel.addressSaveLiveData.postValue(response.data?.data?.data?.firstOrNull())
        } else {
            viewModel.showToastLiveData.postValue(response.message)
        }
    }
}
