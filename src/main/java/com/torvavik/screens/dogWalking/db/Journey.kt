/*
 * Holds a journey record with its distance, snapshot URL, path points, mode, start and end times,
 * pets and status, using Gson field names and a hand-written Parcelable form. writeToParcel writes
 * the fields in declaration order, and writes each list as its size followed by its elements
 * through LatLong and OnlyPetIdSelfWalk. CREATOR.createFromParcel must read back in exactly that
 * order, or every later value is misread.
 */
package com.torvavik.screens.dogWalking.db

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import com.torvavik.screens.dogWalking.OnlyPetIdSelfWalk

@Keep
data class Journey(
    @SerializedName("distance")
    var distance: Int = 0,

    @SerializedName("snapshotUrl")
    var snapshotUrl: String = "",

    @SerializedName("pathCoords")
    var pathCoords: List<LatLong> = emptyList(),

    @SerializedName("mode")
    var mode: String = "SELF",

    @SerializedName("startTime")
    var startTime: Long = 0,

    @SerializedName("endTime")
    var endTime: Long = 0,

    @SerializedName("pets")
    var pets: ArrayList<OnlyPetIdSelfWalk> = arrayListOf(),

    @SerializedName("status")
    var status: String = "COMPLETED",
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(distance)
        parcel.writeString(snapshotUrl)
        // Lists are written as their size followed by each element
        parcel.writeInt(pathCoords.size)
        for (coord in pathCoords) {
            coord.writeToParcel(parcel, flags)
        }
        parcel.writeString(mode)
        parcel.writeLong(startTime)
        parcel.writeLong(endTime)
        // Pets use the same size-then-elements layout as pathCoords.
        parcel.writeInt(pets.size)
        for (pet in pets) {
            pet.writeToParcel(parcel, flags)
        }
        parcel.writeString(status)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion object CREATOR makes it the static CREATOR field that Android's
     * Parcelable loading looks for.
     */
    companion object CREATOR : Parcelable.Creator<Journey> {
        override fun createFromParcel(parcel: Parcel): Journey {
            val distance = parcel.readInt()
            val snapshotUrl = parcel.readString()!!
            // This count sets the list's capacity and bounds the loop, so a count of 0 gives an
            // empty list. Each element is read by LatLong.CREATOR, so it must match what
            // LatLong.writeToParcel wrote.
            val pathCoordsSize = parcel.readInt()
            val pathCoords = ArrayList<LatLong>(pathCoordsSize)
            for (i in 0 until pathCoordsSize) {
                pathCoords.add(LatLong.CREATOR.createFromParcel(parcel))
            }
            val mode = parcel.readString()!!
            val startTime = parcel.readLong()
            val endTime = parcel.readLong()
            val petsSize = parcel.readInt()
            val pets = ArrayList<OnlyPetIdSelfWalk>(petsSize)
            for (i in 0 until petsSize) {
                pets.add(OnlyPetIdSelfWalk.CREATOR.createFromParcel(parcel))
            }
            // Status is written last, so it is read last, after every pet has been consumed.
            val status = parcel.readString()!!
            return Journey(
                distance,
                snapshotUrl,
                pathCoords,
                mode,
                startTime,
                endTime,
                pets,
                status
            )
        }

        override fun newArray(size: Int): Array<Journey?> {
            return arrayOfNulls(size)
        }
    }
}
