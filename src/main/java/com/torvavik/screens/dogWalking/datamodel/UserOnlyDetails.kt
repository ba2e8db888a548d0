/*
 * Holds a user's id, name, photo URL, address and phone number, serializable with i_2 and passable
 * as a Parcelable. writeToParcel writes the fields in declaration order and hands the address to
 * AddressModel, and CREATOR reads them back in that same order.
 */
package com.torvavik.screens.dogWalking.datamodel

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.serialization.Serializable as i_2
import com.torvavik.model.user.AddressModel

@i_2
@Keep
data class UserOnlyDetails(
    val id: String = "",
    val name: String = "",
    val photoUrl: String = "",
    var address: AddressModel = AddressModel(),
    val phoneNumber: String = ""
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(photoUrl)
        // The address is written inline, so AddressModel.CREATOR must read exactly what this call
        // writes, or phoneNumber will be read from the wrong position.
        address.writeToParcel(parcel, flags)
        parcel.writeString(phoneNumber)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserOnlyDetails> = object : Parcelable.Creator<UserOnlyDetails> {
            override fun createFromParcel(parcel: Parcel): UserOnlyDetails {
                return UserOnlyDetails(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    AddressModel.CREATOR.createFromParcel(parcel),
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<UserOnlyDetails?> {
                return arrayOfNulls(size)
            }
        }
    }
}
