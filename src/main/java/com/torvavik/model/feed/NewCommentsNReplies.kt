/*
 * Models one comment or reply with its author, likes, creation time, parent post and optional
 * image or video links, for use with both Gson and kotlinx.serialization.
 */
package com.torvavik.model.feed

import androidx.annotation.Keep
import com.torvavik.model.user.CreatedBy
import kotlinx.serialization.Serializable

/**
 * Gson fills commentID from the JSON key "id", while kotlinx.serialization keeps the property
 * name; every property has a default, so an instance can be built with no arguments.
 */
@Keep
@Serializable
data class NewCommentsNReplies(
    @field:com.google.gson.annotations.SerializedName("id")
    var commentID: String = "",
    var comment: String = "",
    var isRoot: Boolean = false,
    var threadID: String = "",
    var isDeleted: Boolean = false,
    var createdBy: CreatedBy = CreatedBy(),
    var likedBy: List<String>? = listOf(),
    var createdAt: Long = 0L,
    var post: PostModel = PostModel(),
    var imageUrl: String = "",
    var videoUrl: String = ""
)
