/*
 * Holds a referred contact's name, number and photo URL as an immutable value. It can be
 * serialized by kotlinx and Gson under fixed field names and passed between Android components as
 * a Parcelable. The parcel writer and the CREATOR reader must keep the same field order.
 */
package app.referral.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import com.google.gson.annotations.SerializedName as b_2

@Serializable
@SerialName("com.torvavik.screens.onboarding.model.ReferredToDetails")
data class ReferredToDetails(
    @b_2("name")
    val name: String = "",
    @b_2("number")
    val number: String = "",
    @b_2("photoUrl")
    val photoUrl: String = ""
) : Parcelable {

    /**
     * Writes the three strings in declaration order, and createFromParcel reads them back in that
     * same order, so reordering either side would swap fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(number)
        parcel.writeString(photoUrl)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReferredToDetails> = object : Parcelable.Creator<ReferredToDetails> {
            override fun createFromParcel(parcel: Parcel): ReferredToDetails {
                // The !! asserts that each string read is non-null, which holds for parcels
                // written by writeToParcel because all three properties are non-null Strings.
                return ReferredToDetails(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<ReferredToDetails?> {
                return arrayOfNulls(size)
            }
        }
    }
}
