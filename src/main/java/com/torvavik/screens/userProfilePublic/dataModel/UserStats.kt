/*
 * Carries a user's comment and post counts, filled by Gson from the keys named in its annotations
 * and passed between Android components as a Parcel.
 */
package com.torvavik.screens.userProfilePublic.dataModel

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName as b_2

@Keep
data class UserStats(
    @b_2("commentCount")
    var commentCount: Int = 0,
    @b_2("postCount")
    var postCount: Int = 0
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(commentCount)
        parcel.writeInt(postCount)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UserStats> {
            // The two ints are read in the order writeToParcel wrote them, and swapping either
            // side would silently exchange commentCount and postCount.
            override fun createFromParcel(parcel: Parcel) = UserStats(
                parcel.readInt(),
                parcel.readInt()
            )
            override fun newArray(size: Int) = arrayOfNulls<UserStats>(size)
        }
    }
}
