/*
 * Stores the city list from a successful country fetch on the onboarding screen; other response
 * types leave it unchanged.
 */
package app.onboarding.callbacks

import com.torvavik.model.CountryModel
import com.torvavik.networking.api.ResultsResponse
import com.torvavik.screens.onboarding.ui.NewUserOnboarding
import networking.NetworkResponse
import networking.NetworkResponse.ResponseType

/**
 * Handles the country fetch network response
 */
class CountryFetchHandler(private val onboarding: NewUserOnboarding) : (NetworkResponse<*>) -> Unit {
    override fun invoke(countryResponse: NetworkResponse<*>) {
        if (countryResponse.type == ResponseType.SUCCESS) {
            // Unwraps two nested data levels, and a null at any level stores null.
            onboarding.cityList = (countryResponse.data as ResultsResponse<*>?)?.data?.data as List<CountryModel>?

            if (onboarding.cityList?.isEmpty() == true) {
                // Only an empty, non-null list falls back: the default country is applied and its
                // name is written into the message input.
                onboarding.currentCountry = onboarding.defaultCountry
                onboarding.usingDefaultCountry = true
                onboarding.applyDefaultCountry()
                onboarding.postComposerBinding.messageInput.setText(onboarding.currentCountry?.name)
            }
        }
    }
}
