/*
 * Holds whether a user has conversations, and carries that flag across an Android Parcel as a
 * single int.
 */
package com.torvavik.model.user

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class Details(val hasConversations: Boolean = false): Parcelable {
    constructor(source: Parcel) : this(
        source.readInt() != 0
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // True is written as 1 and false as 0. The constructor treats any nonzero int as true, so
        // both sides must keep one int at this position.
        writeInt((if (hasConversations) 1 else 0))
    }

    companion object {
        @JvmField
        final val CREATOR: Parcelable.Creator<Details> = object : Parcelable.Creator<Details> {
            override fun createFromParcel(source: Parcel): Details = Details(source)
            override fun newArray(size: Int): Array<Details?> = arrayOfNulls(size)
        }
    }
}
