package app.api

import geocoding.ReverseGeocodeResult
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Geocoding API.
 */
interface GeocodingApi {

    /**
     * Returns the reverse geocode information for the given location.
     *
     * @param latLng Location to be used for reverse geocoding
     */
    @GET("maps/api/geocode/json")
    suspend fun geocode(
        @Query("latlng") latLng: String,
        @Query("sensor") sensor: Boolean,
        @Query("key") key: String
    ): Response<ReverseGeocodeResult>

}
