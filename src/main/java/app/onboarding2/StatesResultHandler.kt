/*
 * On a successful network result, casts the nested payload list to country models and stores it as
 * the onboarding screen's states; other result types change nothing.
 */
package app.onboarding2

import com.torvavik.model.CountryModel
import com.torvavik.networking.api.ResultsResponse
import com.torvavik.screens.onboardingnew.OnboardingUserDetails
import networking.NetworkResponse

class StatesResultHandler(private val details: OnboardingUserDetails) : (NetworkResponse<*>) -> Unit {

    override fun invoke(response: NetworkResponse<*>) {
        when (response.type) {
            NetworkResponse.ResponseType.SUCCESS -> {
                val screen = details
                screen.states = (response.data as ResultsResponse<*>?)?.data?.data as List<CountryModel>?
            }

            else -> Unit
        }
    }
}
