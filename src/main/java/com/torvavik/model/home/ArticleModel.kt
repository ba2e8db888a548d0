/*
 * Holds one article entry with a nested TopicModel category, usable with kotlinx.serialization and
 * passable in Android parcels through a hand-written Parcelable. writeToParcel and
 * CREATOR.createFromParcel must stay in step, field by field and in the same order.
 */
package com.torvavik.model.home

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.serialization.Serializable

@Serializable
@Keep
data class ArticleModel(
    val id: String = "",
    val priority: Int = 0,
    val imageUrl: String = "",
    val redirectUrl: String = "",
    val title: String = "",
    val category: TopicModel = TopicModel(),
    val isVisible: Boolean = true,
    val description: String = "",
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeInt(priority)
        parcel.writeString(imageUrl)
        parcel.writeString(redirectUrl)
        parcel.writeString(title)
        // The category's fields are written inline with no type marker, so the reader rebuilds
        // them by calling TopicModel.CREATOR directly at this same position.
        category.writeToParcel(parcel, flags)
        // A boolean is stored as 1 for true and 0 for false; the reader treats any nonzero value
        // as true.
        parcel.writeInt(if (isVisible) 1 else 0)
        parcel.writeString(description)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ArticleModel> = object : Parcelable.Creator<ArticleModel> {
            override fun createFromParcel(parcel: Parcel): ArticleModel {
                // Any string read back as null becomes empty, matching the constructor defaults.
                return ArticleModel(
                    id = parcel.readString() ?: "",
                    priority = parcel.readInt(),
                    imageUrl = parcel.readString() ?: "",
                    redirectUrl = parcel.readString() ?: "",
                    title = parcel.readString() ?: "",
                    category = TopicModel.CREATOR.createFromParcel(parcel),
                    isVisible = parcel.readInt() != 0,
                    description = parcel.readString() ?: ""
                )
            }

            override fun newArray(size: Int): Array<ArticleModel?> {
                return arrayOfNulls(size)
            }
        }
    }

}
