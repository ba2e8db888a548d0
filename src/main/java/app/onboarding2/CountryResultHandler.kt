/*
 * Stores the nested list from a successful network result as the onboarding screen's cities, and
 * completes the city step on its own when that list is empty.
 */
package app.onboarding2

import com.torvavik.model.CountryModel
import com.torvavik.networking.api.ResultsResponse
import com.torvavik.screens.onboardingnew.OnboardingUserDetails
import networking.NetworkResponse

class CountryResultHandler(private val details: OnboardingUserDetails) : (NetworkResponse<*>) -> Unit {

    override fun invoke(response: NetworkResponse<*>) {
        when (response.type) {
            NetworkResponse.ResponseType.SUCCESS -> {
                details.cities = (response.data as ResultsResponse<*>?)?.data?.data as List<CountryModel>?
                if (details.cities?.isEmpty() == true) {
                    details.selectedCity = details.selectedState
                    details.isCitySelected = true
                    details.updateNextButton()
                    details.binding().inputField.setText(details.selectedCity?.name)
                }
            }
            else -> Unit
        }
    }
}
