/*
 * Holds one subscription record that ties a user to an event, with three Long timestamps, and can
 * be converted by kotlinx serialization or sent through an Android Parcel. Parcel values are read
 * back by position, so CREATOR.createFromParcel must follow writeToParcel's order exactly.
 */
package com.torvavik.model.home

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.serialization.Serializable

@Serializable
@Keep
data class Subscribers(
    val attendedAt: Long = 0,
    val createdAt: Long = 0,
    val eventId: String = "",
    val id: String = "",
    val updatedAt: Long = 0,
    val userId: String = "",
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Subscribers> = object : Parcelable.Creator<Subscribers> {
            // Reads in the same sequence writeToParcel writes: long, long, string, string, long,
            // string. Reordering either side shifts every later value into the wrong field.
            override fun createFromParcel(parcel: Parcel) = Subscribers(
                parcel.readLong()!!, // attendedAt
                parcel.readLong()!!, // createdAt
                parcel.readString()!!, // eventId
                parcel.readString()!!, // id
                parcel.readLong()!!, // updatedAt
                parcel.readString()!! // userId
            )
            override fun newArray(size: Int): Array<Subscribers?> = arrayOfNulls(size)
        }
    }
    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeLong(attendedAt)
        writeLong(createdAt)
        writeString(eventId)
        writeString(id)
        writeLong(updatedAt)
        writeString(userId)
    }
}
