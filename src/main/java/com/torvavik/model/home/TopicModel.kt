/*
 * Describes a topic by name, image URL, sort priority, visibility flag and slug, and can be
 * converted by kotlinx serialization or passed between Android components as a Parcel. Parcel
 * fields are read by position, so createFromParcel and writeToParcel must keep the same order.
 */
package com.torvavik.model.home

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.serialization.Serializable

@Serializable
@Keep
data class TopicModel(
    val id: String = "",
    val name: String = "",
    val imageUrl: String = "",
    val priority: Int = 0,
    val isVisible: Boolean = true,
    val slug: String = "",
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TopicModel> =
            object : Parcelable.Creator<TopicModel> {
                // Each !! holds because writeToParcel only writes non-null String properties.
                override fun createFromParcel(parcel: Parcel) =
                    TopicModel(
                        parcel.readString()!!, // id
                        parcel.readString()!!, // name
                        parcel.readString()!!, // imageUrl
                        parcel.readInt(), // priority
                        parcel.readInt() != 0, // isVisible
                        parcel.readString()!!, // slug
                    )

                override fun newArray(size: Int): Array<TopicModel?> = arrayOfNulls(size)
            }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
    ) = parcel.run {
        writeString(id)
        writeString(name)
        writeString(imageUrl)
        writeInt(priority)
        // Visibility is written as an Int: 1 for true and 0 for false. createFromParcel reads any
        // nonzero value back as true.
        writeInt(if (isVisible) 1 else 0)
        writeString(slug)
    }
}
