/*
 * Bundles an AddressModel with a shipping phone number and email. Each key matches its property
 * name, so Gson and kotlinx serialization read the same JSON keys.
 */
package shop.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.torvavik.model.user.AddressModel
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class ShippingDataModel(
    @SerializedName("address") val address: AddressModel? = AddressModel(),
    @SerializedName("shippingPhoneNumber") val shippingPhoneNumber:String? = "",
    @SerializedName("email") val email:String? = ""
) : Parcelable
