/*
 * Holds a subscription id with an optional cancellation request, usable with both
 * kotlinx.serialization and Android Parcel. In the Parcel form, the id string comes first, then a
 * 0/1 flag, then the request only when the flag is 1; the constructor reads in that same order.
 */
package com.torvavik.screens.dogWalking.db

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class NewPlansSubs(
    val id: String = "",
    val cancellationRequest: CancellationRequest? = null
):Parcelable {
    // The cancellation request is preceded by a 0/1 presence flag
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else CancellationRequest.CREATOR.createFromParcel(parcel)
    ) {
    }

    /**
     * Since id is non-null, the constructor's non-null assertion on readString succeeds for data
     * written here.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        // With a null request only 0 is written; the reader then returns null and reads nothing
        // more.
        if (cancellationRequest == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            cancellationRequest.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NewPlansSubs> {
        override fun createFromParcel(parcel: Parcel): NewPlansSubs {
            return NewPlansSubs(parcel)
        }

        override fun newArray(size: Int): Array<NewPlansSubs?> {
            return arrayOfNulls(size)
        }
    }
}
