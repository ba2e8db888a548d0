/*
 * Holds a walker's id, name, photo URL and phone number, serializable with i_2 and passable as a
 * Parcelable whose writer and CREATOR use the same four-string order.
 */
package com.torvavik.screens.dogWalking.datamodel

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.serialization.Serializable as i_2

@i_2
@Keep
data class Walker(
    val id: String = "",
    val name: String = "",
    val photoUrl: String = "",
    val phoneNumber: String = ""
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(photoUrl)
        parcel.writeString(phoneNumber)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Walker> = object : Parcelable.Creator<Walker> {
            // writeToParcel never writes a null string, so the !! checks hold for parcels this
            // class wrote; a parcel holding a null string here throws NullPointerException.
            override fun createFromParcel(parcel: Parcel): Walker {
                return Walker(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<Walker?> {
                return arrayOfNulls(size)
            }
        }
    }
}
