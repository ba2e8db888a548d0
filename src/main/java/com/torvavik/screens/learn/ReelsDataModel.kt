/*
 * Holds one reel or feed post and lets it move between Android components through a hand-written
 * Parcelable implementation, while kotlinx serialization builds it from serialized data.
 * writeToParcel flattens every field in declaration order, and CREATOR.createFromParcel reads the
 * same sequence back and passes it positionally to the constructor. The two methods share nothing
 * but the parcel, so their orders must stay identical or every later field is read from the wrong
 * bytes.
 */
package com.torvavik.screens.learn

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.torvavik.model.home.TopicModel
import com.torvavik.model.user.CreatedBy
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class ReelsDataModel(
    val bookmarkedBy: List<String> = emptyList(),
    val comments: List<String> = emptyList(),
    val content: String = "",
    val createdAt: Long = 0,
    val createdBy: CreatedBy = CreatedBy(),
    val id: String = "",
    val isDeleted: Boolean = false,
    val isVisible: Boolean = true,
    val isPinned: Boolean = false,
    val isScheduled: Boolean = false,
    val likedBy: ArrayList<String> = arrayListOf(),
    val postType: String = "",
    val schedulePosted: Boolean = false,
    val slug: String = "",
    val tags: List<String> = emptyList(),
    val videoUrl: String = "",
var mixFeedType: String = "",
    val description: String = "",
    val category: TopicModel = TopicModel(),
    val title:String="",
    val redirectUrl: String = "https://blog.example/how-to-calm-your-dog-when-the-doorbell-rings/",
    val imageUrl:String=""
) : Parcelable {

    /**
     * Returning 0 declares that the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(bookmarkedBy)
        parcel.writeStringList(comments)
        parcel.writeString(content)
        parcel.writeLong(createdAt)
        // The nested CreatedBy writes its own fields inline here, so its CREATOR must read exactly
        // what it writes.
        createdBy.writeToParcel(parcel, flags)
        parcel.writeString(id)
        // Booleans travel as ints, 1 for true and 0 for false, and are restored by testing for a
        // nonzero value.
        parcel.writeInt(if (isDeleted) 1 else 0)
        parcel.writeInt(if (isVisible) 1 else 0)
        parcel.writeInt(if (isPinned) 1 else 0)
        parcel.writeInt(if (isScheduled) 1 else 0)
        parcel.writeStringList(likedBy)
        parcel.writeString(postType)
        parcel.writeInt(if (schedulePosted) 1 else 0)
        parcel.writeString(slug)
        parcel.writeStringList(tags)
        parcel.writeString(videoUrl)
        parcel.writeString(mixFeedType)
        parcel.writeString(description)
        category.writeToParcel(parcel, flags)
        parcel.writeString(title)
        parcel.writeString(redirectUrl)
        parcel.writeString(imageUrl)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReelsDataModel> = object : Parcelable.Creator<ReelsDataModel> {
            override fun createFromParcel(parcel: Parcel): ReelsDataModel {
                // Arguments are positional, so each read must sit in the same slot as its write.
                return ReelsDataModel(
                    parcel.createStringArrayList()!!,
                    parcel.createStringArrayList()!!,
                    parcel.readString()!!,
                    parcel.readLong(),
                    CreatedBy.CREATOR.createFromParcel(parcel),
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.createStringArrayList()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readString()!!,
                    parcel.createStringArrayList()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    TopicModel.CREATOR.createFromParcel(parcel),parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            // Gives the framework a null-filled array of the requested size for bulk unparcelling.
            override fun newArray(size: Int): Array<ReelsDataModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
