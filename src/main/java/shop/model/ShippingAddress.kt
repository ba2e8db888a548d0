/*
 * Groups a string address with a country, state and city, all three typed as CountryModel. When
 * one of those keys is missing, kotlinx serialization fills it with a fresh CountryModel rather
 * than null.
 */
package shop.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.torvavik.model.CountryModel
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class ShippingAddress(
    @SerializedName("address") val address:String? = "",
    @SerializedName("country") val country: CountryModel? = CountryModel(),
    @SerializedName("state") val state:CountryModel? = CountryModel(),
    @SerializedName("city") val city:CountryModel? = CountryModel()
):Parcelable
