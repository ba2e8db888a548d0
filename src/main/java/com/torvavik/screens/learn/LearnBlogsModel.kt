/*
 * Describes one blog entry for the learn screens, with its title, slug, image, url, id, reading
 * time and saved and read flags, usable with kotlinx.serialization and as an Android Parcelable.
 * writeToParcel writes five strings followed by three nullable values, and createFromParcel reads
 * them back in exactly that order and shape. Adding, removing or reordering a field in only one of
 * the two places makes later values read from the wrong positions.
 */
package com.torvavik.screens.learn

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class LearnBlogsModel(
    var title: String? = null,
    var slug: String? = null,
    var feature_image: String? = null,
    var url: String? = null,
    var id: String? = null,
    var reading_time: Int? = 3,
    var isSaved: Boolean? = false,
    var isRead: Boolean? = false
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(slug)
        parcel.writeString(feature_image)
        parcel.writeString(url)
        parcel.writeString(id)
        // Nullable values are written as a presence flag (0 = null, 1 = present) followed by the value
        val readingTime = reading_time
        if (readingTime == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(readingTime)
        }
        val saved = isSaved
        if (saved == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The Boolean is stored as an int: isSaved = true writes 1 then 1, and false writes 1
            // then 0.
            parcel.writeInt(if (saved) 1 else 0)
        }
        val read = isRead
        if (read == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (read) 1 else 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LearnBlogsModel> = object : Parcelable.Creator<LearnBlogsModel> {
            override fun createFromParcel(parcel: Parcel): LearnBlogsModel {
                return LearnBlogsModel(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<LearnBlogsModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
