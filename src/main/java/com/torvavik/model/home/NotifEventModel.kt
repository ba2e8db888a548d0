/*
 * Holds one notification event's fields so the same value can be serialized with
 * kotlinx.serialization or passed between Android components as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel must use one shared field order, because a Parcel is read back in
 * sequence.
 */
package com.torvavik.model.home

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.serialization.Serializable

@Serializable
@Keep
data class NotifEventModel(val id: String = "", val eventDateTime: Long = 0, val eventEndDateTime: Long = 0, val imageUrl:String = "",
                           val title: String = "", val description: String = "", val priority: Int = 0, val isLive: Boolean = false, val eventUrl: String = "", val isVisible: Boolean = true):Parcelable{

    /**
     * Writes the fields in constructor order, with each Boolean stored as an Int of 1 or 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeLong(eventDateTime)
        parcel.writeLong(eventEndDateTime)
        parcel.writeString(imageUrl)
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeInt(priority)
        parcel.writeInt(if (isLive) 1 else 0)
        parcel.writeString(eventUrl)
        parcel.writeInt(if (isVisible) 1 else 0)
        }

        override fun describeContents(): Int {
        return 0
        }

        companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NotifEventModel> = object : Parcelable.Creator<NotifEventModel> {
        override fun createFromParcel(parcel: Parcel): NotifEventModel {
        // Reads the fields in the same order writeToParcel wrote them, and any non-zero Int
        // becomes true.
        return NotifEventModel(
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readInt() != 0
        )
        }

        // Returns an array of nulls of the requested size.
        override fun newArray(size: Int): Array<NotifEventModel?> {
        return arrayOfNulls(size)
        }
        }
    }
}
