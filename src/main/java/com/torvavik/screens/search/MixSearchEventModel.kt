/*
 * Holds one searchable event record that kotlinx.serialization can serialize and that Android
 * components can pass around as a Parcelable. The parceling is written by hand: writeToParcel
 * writes the fields in a fixed order and CREATOR reads them back in exactly the same order, so the
 * two must always change together.
 */
package com.torvavik.screens.search

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class MixSearchEventModel(
    val id: String = "",
    val eventDateTime: Long = 0,
    val eventEndDateTime: Long = 0,
    val expertId: String? = "",
    val imageUrl: String = "",
    val title: String = "",
    val description: String = "",
    val priority: Int = 0,
    val isLive: Boolean = false,
    val eventUrl: String = "",
    val isVisible: Boolean = true,
    val subscribers: List<String>? = emptyList()
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeLong(eventDateTime)
        dest.writeLong(eventEndDateTime)
        dest.writeString(expertId)
        dest.writeString(imageUrl)
        dest.writeString(title)
        dest.writeString(description)
        dest.writeInt(priority)
        // Booleans are sent as ints, with true as 1 and false as 0. On reading, any nonzero value
        // counts as true.
        dest.writeInt(if (isLive) 1 else 0)
        dest.writeString(eventUrl)
        dest.writeInt(if (isVisible) 1 else 0)
        // A null subscribers list is written as a null marker, and createStringArrayList reads it
        // back as null.
        dest.writeStringList(subscribers)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MixSearchEventModel> = object : Parcelable.Creator<MixSearchEventModel> {
            override fun createFromParcel(parcel: Parcel): MixSearchEventModel {
                return MixSearchEventModel(
                    id = parcel.readString()!!,
                    eventDateTime = parcel.readLong(),
                    eventEndDateTime = parcel.readLong(),
                    expertId = parcel.readString(),
                    imageUrl = parcel.readString()!!,
                    title = parcel.readString()!!,
                    description = parcel.readString()!!,
                    priority = parcel.readInt(),
                    isLive = parcel.readInt() != 0,
                    eventUrl = parcel.readString()!!,
                    isVisible = parcel.readInt() != 0,
                    subscribers = parcel.createStringArrayList()
                )
            }

            // Allocates arrays for parceled collections of this type, with every entry starting as
            // null.
            override fun newArray(size: Int): Array<MixSearchEventModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
