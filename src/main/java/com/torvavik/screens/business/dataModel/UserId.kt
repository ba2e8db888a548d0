/*
 * Holds a user's email, id, name, phone number and photo URL as one value that can be passed both
 * through kotlinx serialization and through Android Parcels. The Parcel write and read methods
 * must stay in step field by field.
 */
package com.torvavik.screens.business.dataModel

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class UserId(
    val email: String = "",
    val id: String = "",
    val name: String = "",
    val phoneNumber: String = "",
    val photoUrl: String = ""
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the five strings in a fixed order, and createFromParcel reads them back by position,
     * so any reordering or new field here needs the same change there.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(email)
        out.writeString(id)
        out.writeString(name)
        out.writeString(phoneNumber)
        out.writeString(photoUrl)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserId> = object : Parcelable.Creator<UserId> {
            // Each readString() result is asserted non-null with !!, which writeToParcel upholds
            // by writing only the non-null String properties.
            override fun createFromParcel(parcel: Parcel): UserId {
                return UserId(
                    email = parcel.readString()!!,
                    id = parcel.readString()!!,
                    name = parcel.readString()!!,
                    phoneNumber = parcel.readString()!!,
                    photoUrl = parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<UserId?> {
                return arrayOfNulls(size)
            }
        }
    }
}
