/*
 * Holds one post's content for Gson, whose JSON field names come from the SerializedName
 * annotations, and flattens it into a Parcel by hand. writeToParcel writes the fields in
 * constructor order, and createFromParcel reads them back in that same order. The nested image,
 * meta and createdBy objects are handed to their own Parcelable code. The nullable nested objects
 * carry a 0/1 marker in front.
 */
package com.torvavik.screens.lanvaro.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

@Keep
data class PostContentModel(

    @SerializedName("content")
    var content: String = "",

    @SerializedName("image")
    var image: ImageModel? = ImageModel(),

    @SerializedName("postUrl")
    var postUrl: String = "",

    @SerializedName("videoUrl")
    var videoUrl: String = "",

    @SerializedName("tags")
    var tags: ArrayList<String>? = arrayListOf(),

    @SerializedName("meta")
    var meta: PostMetaModel = PostMetaModel(),

    @SerializedName("createdBy")
    var createdBy: UserDTO? = UserDTO(),

    @SerializedName("postID")
    var postID: String? = null

) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(content)
        // With a null image only 0 is written, so the reader returns null and reads nothing more
        // for it.
        if (image == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            image!!.writeToParcel(parcel, flags)
        }
        parcel.writeString(postUrl)
        parcel.writeString(videoUrl)
        // A null tags list is recorded by writeStringList itself, and createStringArrayList then
        // returns null, so no marker is needed.
        parcel.writeStringList(tags)
        // meta is never null, so it is written without a marker and read straight through
        // PostMetaModel.CREATOR.
        meta.writeToParcel(parcel, flags)
        if (createdBy == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            createdBy!!.writeToParcel(parcel, flags)
        }
        parcel.writeString(postID)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PostContentModel> {
        override fun createFromParcel(parcel: Parcel): PostContentModel {
            // Reading out of order would shift every later field. postID alone is read without an
            // assert because it may be null.
            return PostContentModel(
                parcel.readString()!!,
                parcel.readInt().let { if (it == 0) null else parcelableCreator<ImageModel>().createFromParcel(parcel) },
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.createStringArrayList(),
                PostMetaModel.CREATOR.createFromParcel(parcel),
                parcel.readInt().let { if (it == 0) null else parcelableCreator<UserDTO>().createFromParcel(parcel) },
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PostContentModel?> {
            return arrayOfNulls(size)
        }
    }
}
