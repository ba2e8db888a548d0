/*
 * Pairs a venue name with a Coords value so it can be serialized with kotlinx.serialization or
 * passed through an Android Parcel.
 */
package com.torvavik.model.home

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.serialization.Serializable

@Keep
@Serializable
data class LocationEvent(
    val venue: String = "",
    val coords: Coords = Coords(),
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(venue)
            // Coords writes its own fields inline after venue, so the reader must take venue first
            // and then pass the same parcel to Coords.CREATOR.
            coords.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LocationEvent> {
            override fun createFromParcel(source: Parcel): LocationEvent =
                LocationEvent(
                    venue = source.readString()!!,
                    coords = Coords.CREATOR.createFromParcel(source)
                )

            override fun newArray(size: Int): Array<LocationEvent?> =
                arrayOfNulls(size)
        }
    }
}
