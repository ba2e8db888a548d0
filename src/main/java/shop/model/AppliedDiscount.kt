/*
 * Holds a discount's code, type and value as nullable strings, which Gson or kotlinx.serialization
 * can fill from JSON and which can pass between Android components as a Parcelable. The parcel
 * constructor reads the three strings in the same order that writeToParcel writes them, so the two
 * must change together.
 */
package shop.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.torvavik.screens.shop.model.AppliedDiscount")
data class AppliedDiscount(
    @SerializedName("code")
    val code: String? = "",
    @SerializedName("type")
    val type: String? = "",
    @SerializedName("value")
    val value: String? = null,
): Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(type)
        parcel.writeString(value)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AppliedDiscount> = object : Parcelable.Creator<AppliedDiscount> {
            override fun createFromParcel(parcel: Parcel): AppliedDiscount {
                return AppliedDiscount(parcel)
            }

            override fun newArray(size: Int): Array<AppliedDiscount?> {
                return arrayOfNulls(size)
            }
        }
    }
}
