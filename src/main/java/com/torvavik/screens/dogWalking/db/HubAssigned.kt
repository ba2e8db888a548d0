/*
 * Holds an id and a name, each defaulting to an empty string, in a form usable by
 * kotlinx.serialization and by Android Parcels, where both fields are written as strings in
 * declaration order.
 */
package com.torvavik.screens.dogWalking.db

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.serialization.Serializable

@Serializable
@Keep
data class HubAssigned(val id: String = "", val name: String = "") : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HubAssigned> = object : Parcelable.Creator<HubAssigned> {
            // Reads fields in the order writeToParcel wrote them; !! throws if a null string comes
            // back.
            override fun createFromParcel(parcel: Parcel) = HubAssigned(
                parcel.readString()!!,
                parcel.readString()!!
            )

            override fun newArray(size: Int): Array<HubAssigned?> {
                return arrayOfNulls(size)
            }
        }
    }
}
