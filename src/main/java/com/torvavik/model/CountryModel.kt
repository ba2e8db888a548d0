/*
 * Holds a country's id, name and code, serialisable by kotlinx.serialization and parcelled as a
 * null-flagged id followed by name and code.
 */
package com.torvavik.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.serialization.Serializable

@Serializable
@Keep
data class CountryModel(
    val id: Int? = 0,
    var name: String? = "",
    val code: String = ""
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        // 0 marks a null id, otherwise 1 is followed by the value
        if (id == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(id)
        }
        out.writeString(name)
        out.writeString(code)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CountryModel> {
        override fun createFromParcel(parcel: Parcel): CountryModel {
            // Reads in write order: the flag, then the id, name and code; code is non-null in the
            // constructor, so a parcel whose code string reads as null throws here.
            return CountryModel(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<CountryModel?> {
            return arrayOfNulls(size)
        }
    }
}
