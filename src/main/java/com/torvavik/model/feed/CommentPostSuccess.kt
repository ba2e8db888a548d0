/*
 * Gson-mapped comment record returned after posting, where each JSON key fills one property,
 * including "__v" into v.
 */
package com.torvavik.model.feed

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Gson can build it through the no-argument constructor and
 * absent keys keep their defaults; id maps by its own name.
 */
@Keep
data class CommentPostSuccess (
    @SerializedName("comment") val comment: String = "",
    @SerializedName("createdAt") val createdAt: Long = 0,
    @SerializedName("createdBy") val createdBy: String = "",
    val id:String = "",
    @SerializedName("isDeleted") val isDeleted: Boolean = false,
    @SerializedName("isRoot") val isRoot: Boolean = false,
    @SerializedName("likedBy") val likedBy: List<String> = emptyList(),
    @SerializedName("postId") val postId: String = "",
    @SerializedName("__v") val v: Int = 0,
)
