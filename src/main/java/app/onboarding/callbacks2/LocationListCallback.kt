package app.onboarding.callbacks2

import geocoding.AddressResult
import com.torvavik.screens.onboarding.LocationOnboardingActivity

/**
 * Shows the first geocoded address in the location onboarding screen and derives the pincode from
 * it.
 */
class LocationListCallback : Function1<List<AddressResult>, Unit> {
    private val activity: LocationOnboardingActivity
    constructor(activity: LocationOnboardingActivity) {
        this.activity = activity
    }

    override fun invoke(addresses: List<AddressResult>) {
        activity.dismissLoadingDialog()

        // Only the first result is used, and an empty list leaves addressResult null.
        activity.addressResult = addresses.firstOrNull()
        // With no result, the location stays empty.
        activity.selectedLocation = addresses.firstOrNull()?.formattedAddress?.toString() ?: ""
        // Falls back to a default pincode when no postal code component is present
        activity.viewModel.submitPincode(activity.addressResult?.addressComponents?.firstOrNull { it.types.contains("postal_code") }?.longName ?: "122001")
    }
}
