/*
 * Holds a shipment's status and tracking details. It is parcelable for Bundles and readable from
 * JSON by both Gson and kotlinx serialization.
 */
package shop.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class ShipmentModel(
    @SerializedName("status") val status:String? = "",
    @SerializedName("trackindId") val trackindId:Long? = 0,
    @SerializedName("trackindNumber") val trackindNumber:String? = "",
    @SerializedName("trackingUrl") val trackingUrl:String? = "",
):Parcelable
