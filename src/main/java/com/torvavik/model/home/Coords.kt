/*
 * Holds a latitude and longitude pair kept as nullable strings, with getters that parse them into
 * numbers, and a hand-written Parcelable that writes and reads the two strings in the same order.
 */
package com.torvavik.model.home

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.serialization.Serializable

@Serializable
@Keep
data class Coords(
    val latitude: String? = "0.0",
    val longitude: String? = "0.0"
) : Parcelable {
    /**
     * Null or unparseable text falls back to 0.0; for example "abc" yields 0.0 while "59.9" yields
     * 59.9.
     */
    val latitudeAsDouble: Double
        get() = latitude?.toDoubleOrNull() ?: 0.0

    val longitudeAsDouble: Double
        get() = longitude?.toDoubleOrNull() ?: 0.0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(latitude)
        parcel.writeString(longitude)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Coords> = object : Parcelable.Creator<Coords> {
            override fun createFromParcel(parcel: Parcel): Coords {
                // Arguments are positional, latitude then longitude, and a null string read back
                // stays null rather than taking the "0.0" default.
                return Coords(
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<Coords?> {
                return arrayOfNulls(size)
            }
        }
    }

}
