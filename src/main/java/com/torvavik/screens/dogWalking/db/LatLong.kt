/*
 * Holds a latitude and longitude pair, each defaulting to 0.0, usable with Gson,
 * kotlinx.serialization and Android Parcels. Its parcel form is two doubles with latitude first,
 * which Journey relies on when it writes and reads path points one by one.
 */
package com.torvavik.screens.dogWalking.db

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import kotlinx.serialization.Serializable

@Serializable
@Keep
data class LatLong(
    @SerializedName("latitude")
    var latitude: Double = 0.0,

    @SerializedName("longitude")
    var longitude: Double = 0.0,
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(this.latitude)
        parcel.writeDouble(this.longitude)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LatLong> = object : Parcelable.Creator<LatLong> {
            // Kotlin evaluates arguments left to right, so the first readDouble becomes latitude,
            // matching the write order.
            override fun createFromParcel(parcel: Parcel): LatLong = LatLong(parcel.readDouble(), parcel.readDouble())

            override fun newArray(size: Int): Array<LatLong?> {
                return arrayOfNulls(size)
            }
        }
    }
}
