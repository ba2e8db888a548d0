package app.api

import geocoding.ReverseGeocodeResult
import o30.d0_2
import q30.f_2
import q30.t_2

/**
 * Geocoding API.
 */
interface GeocodingApi {

    /**
     * Returns the reverse geocode information for the given location.
     *
     * @param latLng Location to be used for reverse geocoding
     */
    @f_2("maps/api/geocode/json")
    suspend fun geocode(
        @t_2("latlng") latLng: String,
        @t_2("sensor") sensor: Boolean,
        @t_2("key") key: String
    ): d0_2<ReverseGeocodeResult>

}
