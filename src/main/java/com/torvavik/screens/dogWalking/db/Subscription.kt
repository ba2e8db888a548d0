/*
 * Holds a subscription record, with a default for every field, that can be serialized and
 * flattened to and from an Android Parcel. writeToParcel and CREATOR.createFromParcel must handle
 * the fields in the same order: id, razorPaySubscriptionId, a presence flag followed by the nested
 * cancellation request, then status.
 */
package com.torvavik.screens.dogWalking.db

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.serialization.Serializable

@Serializable
@Keep
data class Subscription(
    val id: String = "",
    val razorPaySubscriptionId: String = "",
    val cancellationRequest: CancellationRequest? = CancellationRequest(),
    val status: String? = "",
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Subscription> = object : Parcelable.Creator<Subscription> {
            override fun createFromParcel(parcel: Parcel): Subscription {
                // Reads in write order. The two ids use !!, so a null string at either position
                // throws a NullPointerException, while status stays nullable.
                return Subscription(
                    parcel.readString()!!, parcel.readString()!!,
                    // A leading 0 marks a missing cancellation request
                    if (parcel.readInt() == 0) null else CancellationRequest.CREATOR.createFromParcel(parcel),
                    parcel.readString()
                )

            }

            override fun newArray(size: Int): Array<Subscription?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(razorPaySubscriptionId)
        val cancellationRequest = this.cancellationRequest
        if (cancellationRequest == null) {
            parcel.writeInt(0)
        } else {
            // The 1 makes createFromParcel hand the following data to CancellationRequest.CREATOR,
            // so that class's write and read must match each other.
            parcel.writeInt(1)
            cancellationRequest.writeToParcel(parcel, flags)
        }
        parcel.writeString(status)
    }

}
