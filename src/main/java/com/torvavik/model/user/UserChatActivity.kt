/*
 * Wraps a Details value and an activity flag as a Parcelable; writeToParcel writes the details
 * first and then the flag as an int, and ParcelCreator reads them back in that same order.
 */
package com.torvavik.model.user

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class UserChatActivity(
    val details: Details = Details(),
    val hasActivity: Boolean = false,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, p1: Int) {
        details.writeToParcel(parcel, p1)
        // The flag is written as 1 or 0, and reading treats any nonzero int as true.
        parcel.writeInt(if (hasActivity) 1 else 0)
    }

    class ParcelCreator: Parcelable.Creator<UserChatActivity> {
        override fun createFromParcel(parcel: Parcel): UserChatActivity {
            return UserChatActivity(
                details = Details.CREATOR.createFromParcel(parcel),
                hasActivity = parcel.readInt() != 0,
            )
        }

        override fun newArray(p0: Int): Array<UserChatActivity?> {
            return arrayOfNulls(p0)
        }

    }

    companion object {
        @JvmField
        val CREATOR = ParcelCreator()
    }
}
