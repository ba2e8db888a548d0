/*
 * Holds the plan part of a priority banner (name, productId, imageUrl), all as strings, readable
 * by Gson and kotlinx serialization and passable through a Parcel.
 */
package app.home.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class PlanPriorityBanner(
    @SerializedName("name")
    val name: String? = "",
    @SerializedName("productId")
    val productId: String? = "",
    @SerializedName("imageUrl")
    val imageUrl: String? = ""
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The three strings go out in declaration order, and createFromParcel reads them back by
        // position, so reordering either side would swap fields.
        parcel.writeString(name)
        parcel.writeString(productId)
        parcel.writeString(imageUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PlanPriorityBanner> = object : Parcelable.Creator<PlanPriorityBanner> {
            override fun createFromParcel(parcel: Parcel): PlanPriorityBanner {
                // Arguments are positional: name, productId, imageUrl, the order they were written
                // in.
                return PlanPriorityBanner(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<PlanPriorityBanner?> {
                return arrayOfNulls(size)
            }
        }
    }
}
