/*
 * Holds a post's like and comment counts and its bookmarked and liked flags, named for Gson
 * through SerializedName. It writes them to a Parcel as four ints in declaration order, and
 * createFromParcel reads them back in the same order.
 */
package com.torvavik.screens.lanvaro.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PostMetaModel(

    @SerializedName("likes")
    var likes: Int = 0,

    @SerializedName("comments")
    var comments: Int = 0,

    @SerializedName("isBookmarked")
    var isBookmarked: Boolean = false,

    @SerializedName("isLiked")
    var isLiked: Boolean = false
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(likes)
        parcel.writeInt(comments)
        // Booleans go out as 1 or 0; on read, any nonzero int counts as true.
        parcel.writeInt(if (isBookmarked) 1 else 0)
        parcel.writeInt(if (isLiked) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PostMetaModel> {
        override fun createFromParcel(parcel: Parcel): PostMetaModel {
            return PostMetaModel(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<PostMetaModel?> {
            return arrayOfNulls(size)
        }
    }
}
