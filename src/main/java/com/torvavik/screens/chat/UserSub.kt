/*
 * Holds a member's id, role and join time, and writes them to a Parcel by hand so they can be
 * passed through Intents or Bundles.
 */
package com.torvavik.screens.chat

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class UserSub(
    val id: String = "",
    val role: String = "",
    val joinedAt: Long = 0,
) : Parcelable {
    override fun describeContents(): Int = 0
    /**
     * The write order id, role, joinedAt must match the read order in createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(role)
        out.writeLong(joinedAt)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<UserSub> = object : Parcelable.Creator<UserSub> {
            override fun createFromParcel(parcel: Parcel): UserSub =
                with(parcel) { UserSub(readString()!!, readString()!!, readLong()) }

            override fun newArray(size: Int): Array<UserSub?> = arrayOfNulls(size)
        }
    }
}
