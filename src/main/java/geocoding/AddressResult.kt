package geocoding

import com.google.gson.annotations.SerializedName

/**
 * One address that reverse geocoding found for a point: the whole address as one line and its
 * parts (postal code, locality, state, ...), each tagged with its types.
 */
data class AddressResult(
    @SerializedName("formatted_address") val formattedAddress: String? = null,
    @SerializedName("address_components") val addressComponents: List<AddressComponent> = emptyList(),
)

data class AddressComponent(
    @SerializedName("long_name") val longName: String = "",
    @SerializedName("short_name") val shortName: String = "",
    val types: List<String> = emptyList(),
)
