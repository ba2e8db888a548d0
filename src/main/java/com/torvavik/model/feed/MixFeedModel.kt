/*
 * Holds one feed entry with defaulted fields so that kotlinx.serialization can decode it and
 * Android components can pass it around as a Parcelable. writeToParcel and CREATOR must stay in
 * step: the creator reads the thirteen values in exactly the order they are written, so adding,
 * removing or reordering a field means changing both.
 */
package com.torvavik.model.feed

import androidx.annotation.Keep
import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class MixFeedModel(
    val _id: String = "",
    val imageUrl: String = "",
    val title: String = "",
    val description: String = "",
    val isVisible: Boolean = false,
    val redirectUrl: String = "",
    val category: String = "",
    val priority: Int = 0,
    val expertId: String = "",
    val eventDateTime: Long = 0,
    val isLive: Boolean = true,
    val eventUrl: String = "",
    val id: String = "",
): Parcelable{
    override fun describeContents(): Int {
        return 0
    }
    /**
     * Booleans are written as the ints 1 or 0, and the creator turns any nonzero int back into
     * true.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(_id)
        out.writeString(imageUrl)
        out.writeString(title)
        out.writeString(description)
        out.writeInt(if (isVisible) 1 else 0)
        out.writeString(redirectUrl)
        out.writeString(category)
        out.writeInt(priority)
        out.writeString(expertId)
        out.writeLong(eventDateTime)
        out.writeInt(if (isLive) 1 else 0)
        out.writeString(eventUrl)
        out.writeString(id)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MixFeedModel> = object : Parcelable.Creator<MixFeedModel> {
            // Arguments are positional, so each read must line up with both the constructor's
            // parameter order and the write order; a null string read from the parcel throws
            // NullPointerException at the !!.
            override fun createFromParcel(parcel: Parcel): MixFeedModel {
                return MixFeedModel(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readLong(),
                    parcel.readInt() != 0,
                    parcel.readString()!!,
                    parcel.readString()!!,
                )
            }
            override fun newArray(size: Int): Array<MixFeedModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
