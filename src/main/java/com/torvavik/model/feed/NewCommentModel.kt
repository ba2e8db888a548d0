/*
 * Models a comment with its author, timestamps, likes and a nested list of reply comments. Gson
 * reads it through the SerializedName keys, kotlinx.serialization through the Serializable
 * annotation, and Android passes it between components as a Parcelable. writeToParcel writes the
 * fields in a fixed order, and the private Parcel constructor reads them back in exactly that
 * order, so adding or moving a field means changing both.
 */
package com.torvavik.model.feed

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.torvavik.model.user.CreatedBy

@kotlinx.serialization.Serializable
@Keep
data class NewCommentModel(
    @SerializedName("comment")
    val comment: String = "",
    @SerializedName("createdAt")
    val createdAt: Long = 0L, //timestamp
    @SerializedName("createdBy")
    val createdBy: CreatedBy = CreatedBy(),
    val id: String = "",
    @SerializedName("isRoot")
    val isRoot: Boolean = false,
    @SerializedName("isDeleted")
    val isDeleted: Boolean = false,
    @SerializedName("likedBy")
    val likedBy: List<String>? = emptyList(),
    @SerializedName("modifiedAt")
    val modifiedAt: Long? = 0L, //timestamp
    @SerializedName("oldId")
    val oldId: Int = 0,
    @SerializedName("postId")
    val postId: String = "",
    @SerializedName("threadId")
    val threadId: String = "",
    val childComments: List<NewCommentModel> = emptyList(),
    val imageUrl: String = "",
    val videoUrl: String = ""
) : Parcelable {
    /**
     * Each readString()!! expects a string at that position, which the non-null String fields
     * guarantee when writing.
     */
    private constructor(source: Parcel) : this(
        source.readString()!!,
        source.readLong(),
        CreatedBy.CREATOR.createFromParcel(source),
        source.readString()!!,
        source.readInt() != 0,
        source.readInt() != 0,
        source.createStringArrayList(),
        if (source.readInt() == 0) null else source.readLong(),
        source.readInt(),
        source.readString()!!,
        source.readString()!!,
        // Child comments are stored as a count followed by each comment
        source.readInt().let { size ->
            ArrayList<NewCommentModel>(size).apply {
                // Each child is read through this same CREATOR, so replies nested at any depth are
                // rebuilt recursively, and a count of 0 gives an empty list.
                repeat(size) { add(CREATOR.createFromParcel(source)) }
            }
        },
        source.readString()!!,
        source.readString()!!
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int): Unit = with(dest) {
        writeString(comment)
        writeLong(createdAt)
        // The author is written inline with no null marker, and the constructor reads it back with
        // CreatedBy.CREATOR at the same position.
        createdBy.writeToParcel(this, flags)
        writeString(id)
        writeInt((if (isRoot) 1 else 0))
        writeInt((if (isDeleted) 1 else 0))
        // A null likedBy is written as a length of -1, which createStringArrayList reads back as
        // null.
        writeStringList(likedBy)
        // A 0/1 marker comes before the value so that null survives the round trip: null writes
        // just 0, and 42 writes 1 and then 42.
        if (modifiedAt == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeLong(modifiedAt)
        }
        writeInt(oldId)
        writeString(postId)
        writeString(threadId)
        // The count comes first so the constructor knows how many children to read.
        writeInt(childComments.size)
        for (child in childComments) {
            child.writeToParcel(this, flags)
        }
        writeString(imageUrl)
        writeString(videoUrl)
    }

    companion object {
        @JvmField

        val CREATOR: Parcelable.Creator<NewCommentModel> = object : Parcelable.Creator<NewCommentModel> {
            override fun createFromParcel(source: Parcel): NewCommentModel = NewCommentModel(source)

            override fun newArray(size: Int): Array<NewCommentModel?> = arrayOfNulls(size)
        }
    }
}
