/*
 * Holds a pet breed whose fields Gson fills by the serialized names, and flattens it into an
 * Android Parcel. writeToParcel and CREATOR.createFromParcel must handle the fields in the same
 * order: the id with its presence marker, then logoUrl, name and petType.
 */
package com.torvavik.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class PetBreed(
    @com.google.gson.annotations.SerializedName("id") val id: Int? = 0,
    @com.google.gson.annotations.SerializedName("logoUrl") val logoUrl: String? = "",
    @com.google.gson.annotations.SerializedName("name") val name: String? = "",
    @com.google.gson.annotations.SerializedName("petType") val petType: String? = ""
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // a leading 0/1 marks whether the id is present
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        parcel.writeString(logoUrl)
        parcel.writeString(name)
        parcel.writeString(petType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PetBreed> {
        override fun createFromParcel(parcel: Parcel): PetBreed {
            // The marker is read first, and the id is read only when the marker is nonzero. For
            // example, a parcel starting 1, 42 gives id 42, while a leading 0 gives a null id and
            // the next read is logoUrl.
            return PetBreed(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PetBreed?> {
            return arrayOfNulls(size)
        }
    }
}
