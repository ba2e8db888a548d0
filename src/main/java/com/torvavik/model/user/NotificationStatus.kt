/*
 * Wraps an optional mute flag and parcels it as at most two ints, so null, false and true all
 * survive the round trip. For example, true is written as 1,1, false as 1,0 and null as a single
 * 0.
 */
package com.torvavik.model.user

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class NotificationStatus(
    val muted: Boolean? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Presence flag first, then the value as 0/1
        val muted = this.muted
        if (muted == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (muted) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NotificationStatus> = object : Parcelable.Creator<NotificationStatus> {
            override fun createFromParcel(parcel: Parcel): NotificationStatus {
                // The first readInt is the presence flag; only when it is non-zero is the second
                // int read and compared with 0 to get the value.
                return NotificationStatus(if (parcel.readInt() == 0) null else parcel.readInt() != 0)
            }

            override fun newArray(size: Int): Array<NotificationStatus?> {
                return arrayOfNulls(size)
            }
        }
    }

}
