/*
 * Holds one feed post as a single data class that can be read from JSON through Gson, handled by
 * kotlinx serialization and passed between Android components as a Parcelable.
 */
package com.torvavik.model.feed

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.torvavik.model.user.CreatedBy
import com.torvavik.screens.lanvaro.model.PollDetailModel
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Keep
@Serializable
@Parcelize
data class PostModel(
    @SerializedName("bookmarkedBy") var bookmarkedBy: List<String>? = emptyList(),
    @SerializedName("comments") val comments: List<String> = emptyList(),
    @SerializedName("content") val content: String = "",
    @SerializedName("createdAt") val createdAt: Long = 0,
    @SerializedName("createdBy") val createdBy: CreatedBy? = CreatedBy(),
    @SerializedName("id") val postID: String = "",
    @SerializedName("imageUrl") val imageUrl: String = "",
    val isDeleted: Boolean = false,
    @SerializedName("likedBy") var likedBy: List<String>? = emptyList(),
    @SerializedName("modifiedAt") val modifiedAt: Long? = 0,
    @SerializedName("oldId") val oldId: Int = 0,
    @SerializedName("status") val status: Int = 0,
    @SerializedName("tags") val tags: List<String> = emptyList(),
    @SerializedName("videoUrl") val videoUrl: String? = "",

    var commentModel: NewCommentModel? = null,
    var pollDetail: PollDetailModel? = null,
    var isPinned: Boolean = false,
    val mixFeedType: String = "",
    val postType: String = "",
    val multipleData: List<MixFeedModel> = emptyList(),
    val slug: String = ""
) : Parcelable
