/*
 * Parcelable user record with four nullable string fields. writeToParcel and createFromParcel must
 * read and write the fields in the same order.
 */
package com.torvavik.screens.chat

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class FirebaseUser
constructor(
    val id: String? = "",
    val name: String? = "Splooter",
    val photoUrl: String? = "",
    val type: String? = ""
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The order id, name, photoUrl, type must match the reads in createFromParcel. A null
        // string round-trips as null.
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(photoUrl)
        parcel.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FirebaseUser> {
        override fun createFromParcel(parcel: Parcel): FirebaseUser {
            // All four arguments are passed, so the constructor defaults never apply when reading
            // from a parcel.
            return FirebaseUser(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<FirebaseUser?> {
            return arrayOfNulls(size)
        }
    }

}
