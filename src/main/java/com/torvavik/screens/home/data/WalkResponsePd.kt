/*
 * Pairs the upcoming and ongoing walk responses, read by Gson from the JSON keys "upcoming" and
 * "ongoing". Each ScheduledWalksResponse parcels itself in turn.
 */
package com.torvavik.screens.home.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.torvavik.screens.dogWalking.datamodel.ScheduledWalksResponse
import com.google.gson.annotations.SerializedName as b_2
import kotlinx.parcelize.parcelableCreator

@Keep
data class WalkResponsePd(
    @b_2("upcoming") var upcoming: ScheduledWalksResponse = ScheduledWalksResponse(),
    @b_2("ongoing") var ongoing: ScheduledWalksResponse = ScheduledWalksResponse()
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Write order must match createFromParcel: upcoming first, then ongoing.
        upcoming.writeToParcel(out, flags)
        ongoing.writeToParcel(out, flags)
    }

    companion object CREATOR : Parcelable.Creator<WalkResponsePd> {
        override fun createFromParcel(parcel: Parcel): WalkResponsePd {
            // Each creator call reads one ScheduledWalksResponse, so the first maps to upcoming
            // and the second to ongoing.
            return WalkResponsePd(
                parcelableCreator<ScheduledWalksResponse>().createFromParcel(parcel),
                parcelableCreator<ScheduledWalksResponse>().createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<WalkResponsePd?> {
            return arrayOfNulls(size)
        }
    }
}
