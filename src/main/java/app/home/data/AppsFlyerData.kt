/*
 * A data class carrying deep link values, two sub-parameters, a campaign name and a deferred flag,
 * with empty-string and false defaults. kotlinx serialization uses it under a fixed serial name,
 * while Parcelable is written by hand. writeToParcel writes four strings and then an int, and
 * CREATOR reads them back in that same order, so the two must change together.
 */
package app.home.data

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.torvavik.screens.home.data.AppsFlyerData")
data class AppsFlyerData(
    val deep_link_value: String = "",
    val deep_link_sub1: String = "",
    val deep_link_sub2: String = "",
    val campaign: String = "",
    val is_deferred: Boolean = false,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(deep_link_value)
        dest.writeString(deep_link_sub1)
        dest.writeString(deep_link_sub2)
        dest.writeString(campaign)
        // The boolean travels as an int: 1 for true and 0 for false, and any nonzero value reads
        // back as true.
        dest.writeInt(if (is_deferred) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AppsFlyerData> = object : Parcelable.Creator<AppsFlyerData> {
            // Each readString()!! relies on writeToParcel having written non-null property values
            // in the same field order.
            override fun createFromParcel(parcel: Parcel) = AppsFlyerData(
                deep_link_value = parcel.readString()!!,
                deep_link_sub1 = parcel.readString()!!,
                deep_link_sub2 = parcel.readString()!!,
                campaign = parcel.readString()!!,
                is_deferred = parcel.readInt() != 0,
            )

            override fun newArray(size: Int): Array<AppsFlyerData?> = arrayOfNulls(size)
        }
    }
}
