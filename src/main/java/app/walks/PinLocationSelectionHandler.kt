/*
 * Receives geocoding results for the pin-on-map screen and uses only the first one. It stops the
 * progress indicator and stores that result and its formatted address on the activity. It fills
 * the bottom sheet, the header texts and the places field, then sends the postal code to the
 * onboarding view model. An empty list blanks the address and postal values, and the street labels
 * fall back to savedAddress.
 */
package app.walks

import geocoding.AddressResult
import com.torvavik.screens.dogWalking.PinLocationOnMapActivity

class PinLocationSelectionHandler(val activity: PinLocationOnMapActivity) :
    Function1<List<AddressResult>, Unit> {
    override fun invoke(addressResult: List<AddressResult>) {
        activity.stopProgress()
        activity.addressResult = addressResult.firstOrNull()
        activity.addressText = (addressResult.firstOrNull())?.formattedAddress?.toString() ?: ""
        activity.bottomSheet.fullAddressText.text = activity.addressText
        activity.bottomSheet.streetText.text =
            (activity.addressResult?.addressComponents?.find { it.types?.contains("sublocality") == true || it.types?.contains("route") == true }?.longName?: activity.savedAddress)
        activity.bottomSheet.postalText.text =
            (activity.addressResult?.addressComponents?.find { it.types?.contains("postal_code") == true }?.longName?: "")
        activity.binding.thirdText.text =
            (activity.addressResult?.addressComponents?.find { it.types?.contains("sublocality") == true || it.types?.contains("route") == true }?.longName)?: activity.savedAddress.ifBlank { "Your Location" }
        activity.binding.secondText.text = activity.addressText
        activity.placesLocation.setText(activity.addressText)
        (activity. onBoardingViewModel.value).submitPincode(
            activity.addressResult?.addressComponents?.find { it.types?.contains("postal_code") == true }?.longName?: ""
        )
        // This must come after the fallbacks above, which read savedAddress, so a saved address is
        // used only for the first result handled after it was set.
        activity.savedAddress=""
    }
}
