/*
 * Handles geocoding results in two steps. It first submits a pincode to the onboarding view model,
 * then asks the shop view model for the first page of up to 20 shops around the fragment's
 * location.
 */
package app.shop.ui

import androidx.lifecycle.Observer
import com.google.gson.JsonObject
import geocoding.AddressResult

class PostalCodeObserver(private val fragment: OnBoardingFragment) : Observer<List<AddressResult>> {
    override fun onChanged(results: List<AddressResult>) {
        val firstList = results.firstOrNull()
        val viewModel = fragment.onBoardingViewModel.value
        val defaultPincode = "122001"
        // The longName of the first result's postal_code component is used. An empty list, null
        // components or no such type all fall back to the default.
        val pincode = firstList?.addressComponents?.find { it.types.contains("postal_code") }?.longName ?: defaultPincode
        viewModel.submitPincode(pincode)

        val query = JsonObject()
        query.addProperty("isPopulated", true)
        query.addProperty("page", 0)
        query.addProperty("limit", 20)
        val location = fragment.location
        // When location is null, lat and long are both stored as JSON null.
        query.addProperty("lat", location?.latitude)
        query.addProperty("long", location?.longitude)
        query.addProperty("maxDistance", 5000)
        fragment.viewModel.fetchShops(query)
    }
}
