/*
 * Records a request from a requester to a requestee, with a status that starts as PENDING, and can
 * be sent through a Parcel as its three strings.
 */
package com.torvavik.screens.chat

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class RequestModel(
    val status: String = "PENDING",
    val requesterId: String = "",
    val requesteeId: String = "",
) : Parcelable {

    /**
     * The write order must match the read order in createFromParcel: status, requesterId, then
     * requesteeId.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(status)
        parcel.writeString(requesterId)
        parcel.writeString(requesteeId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RequestModel> {
        override fun createFromParcel(parcel: Parcel): RequestModel {
            // The strings are read back in the order they were written, and because the fields are
            // non-null, a parcel from writeToParcel yields no null strings.
            return RequestModel(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<RequestModel?> {
            return arrayOfNulls(size)
        }
    }
}
