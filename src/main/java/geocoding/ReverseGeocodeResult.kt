package geocoding

import com.google.gson.annotations.SerializedName

/**
 * The Maps reverse geocoding answer (GeocodingApi.geocode): the addresses found for a point, best
 * first, and the call's status.
 */
data class ReverseGeocodeResult(
    @SerializedName("results") val results: List<AddressResult> = emptyList(),
    @SerializedName("status") val status: String = "",
)
