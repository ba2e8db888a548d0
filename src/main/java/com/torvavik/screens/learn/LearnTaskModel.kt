/*
 * Carries one learn task, made of four nullable strings and an optional media list, and parcels it
 * by hand. writeToParcel emits the strings in order, then a presence flag, and, only when the list
 * is present, its count and each media item. createFromParcel reads in that same order, so the two
 * methods must change together.
 */
package com.torvavik.screens.learn

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class LearnTaskModel(
    val url: String? = "",
    val id: String? = "",
    val title: String? = "",
    val description: String? = "",
    var media: ArrayList<LearnCoursesMediaModel>? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeString(description)
        // Copying the mutable property to a local lets the null check smart-cast it, because a var
        // could change between the check and its use.
        val media = this.media
        if(media == null) {
            // The flag keeps a null list apart from an empty one: null writes only 0, while an
            // empty list writes 1 followed by a size of 0.
            parcel.writeInt(0)
        }else {
            parcel.writeInt(1)
            parcel.writeInt(media.size)
            for (item in media) {
                item.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LearnTaskModel> = object : Parcelable.Creator<LearnTaskModel> {
            override fun createFromParcel(parcel: Parcel): LearnTaskModel {
                val url = parcel.readString()
                val id = parcel.readString()
                val title = parcel.readString()
                val description = parcel.readString()
                val media: ArrayList<LearnCoursesMediaModel>?
                if (parcel.readInt() == 0) {
                    media = null
                } else {
                    val size = parcel.readInt()
                    media = ArrayList(size)
                    for (index in 0 until size) {
                        media.add(LearnCoursesMediaModel.CREATOR.createFromParcel(parcel))
                    }
                }
                return LearnTaskModel(url, id, title, description, media)
            }

            override fun newArray(size: Int): Array<LearnTaskModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
