/*
 * Carries a media item's url, type and priority as a serializable Parcelable. writeToParcel and
 * the Parcel constructor must handle the fields in the same order, and CREATOR rebuilds instances
 * from that format.
 */
package com.torvavik.screens.learn

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class Media(val url: String? = "", val type: String? = "", val priority: Int? = 0) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt()) {
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(url)
        out.writeString(type)
        if (priority == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(priority)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<Media> = object : Parcelable.Creator<Media> {
            override fun createFromParcel(parcel: Parcel) = Media(parcel)
            override fun newArray(size: Int) = arrayOfNulls<Media>(size)
        }
    }
}
