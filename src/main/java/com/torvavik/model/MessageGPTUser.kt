/*
 * Holds one chat message with a timestamp, text, direction flag and title, usable with
 * kotlinx.serialization, with Gson and as an Android Parcelable.
 */
package com.torvavik.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.serialization.Serializable

import com.google.gson.annotations.SerializedName

@Serializable
@Keep
data class MessageGPTUser(
    @SerializedName("createdAt")
    val createdAt: Long = 0,
    @SerializedName("data")
    val `data`: String,
    @SerializedName("incoming")
    val incoming: Boolean = false,
    @SerializedName("title")
    val title: String
) : Parcelable {
    /**
     * data and title are non-null, so a null string read at either position fails the !! assertion
     * and throws.
     */
    constructor(parcel: Parcel) : this(
            parcel.readLong(),
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readString()!!) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(createdAt)
        parcel.writeString(data)
        // incoming is stored as an int, 1 for true and 0 for false, and the constructor treats any
        // nonzero value as true.
        parcel.writeInt(if (incoming) 1 else 0)
        parcel.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MessageGPTUser> {
        override fun createFromParcel(parcel: Parcel): MessageGPTUser {
            return MessageGPTUser(parcel)
        }

        override fun newArray(size: Int): Array<MessageGPTUser?> {
            return arrayOfNulls(size)
        }
    }
}
