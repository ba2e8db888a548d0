/*
 * Stores a successful network result on the onboarding screen by casting the payload's nested data
 * list to country models and assigning it to countries.
 */
package app.onboarding2

import com.torvavik.model.CountryModel
import com.torvavik.networking.api.ResultsResponse
import com.torvavik.screens.onboardingnew.OnboardingUserDetails
import networking.NetworkResponse

class CitiesResultHandler(private val details: OnboardingUserDetails) : (NetworkResponse<*>) -> Unit {

    /**
     * Other result types leave countries unchanged, and a null at any level of the payload assigns
     * null.
     */
    override fun invoke(response: NetworkResponse<*>) {
        when (response.type) {
            NetworkResponse.ResponseType.SUCCESS -> {
                details.countries = (response.data as ResultsResponse<*>?)?.data?.data as List<CountryModel>?
            }

            else -> Unit
        }
    }
}
