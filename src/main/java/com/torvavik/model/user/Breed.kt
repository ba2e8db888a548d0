/*
 * Stores a pet breed with its id, pet type and name. writeToParcel writes an int followed by two
 * strings, and CREATOR reads them back in that same order.
 */
package com.torvavik.model.user

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.serialization.Serializable

@Keep
@Serializable
data class Breed(
    val id: Int = 0,
    val petType: String = "",
    val name: String = "",
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(petType)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Breed> = object : Parcelable.Creator<Breed> {
            // The !! cannot fail on data written by writeToParcel, because both String fields are
            // non-null.
            override fun createFromParcel(parcel: Parcel): Breed {
                return Breed(
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<Breed?> {
                return arrayOfNulls(size)
            }
        }
    }
}
