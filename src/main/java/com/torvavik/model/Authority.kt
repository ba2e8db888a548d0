/*
 * Carries an authority name and id mapped from JSON by Gson, and is passed between Android
 * components as a Parcel whose field order must match in writing and reading.
 */
package com.torvavik.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class Authority(
    @SerializedName("authority") val authority: String? = "",
    @SerializedName("id") val id: Int? = 0
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(authority)
        // 0 marks a null id, otherwise 1 is followed by the value
        if (id == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(id)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Authority> {
        override fun createFromParcel(parcel: Parcel): Authority {
            // Reads in the order writeToParcel writes: the string first, then the flag; a flag of
            // 0 gives a null id and reads no further int.
            return Authority(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<Authority?> {
            return arrayOfNulls(size)
        }
    }

}
