/*
 * Gson-mapped comment record: each property reads from the JSON key named in its SerializedName,
 * and since every parameter has a default, missing keys keep those defaults.
 */
package com.torvavik.screens.userProfilePublic.dataModel

import androidx.annotation.Keep
import com.torvavik.screens.lanvaro.model.PostContentModel
import com.torvavik.screens.lanvaro.model.UserDTO
import com.google.gson.annotations.SerializedName

/**
 * Properties are var, so a holder can update isLiked and likesCount in place; status starts as
 * ACTIVE unless the payload says otherwise.
 */
@Keep
data class CommentsNRepliesDataModel(
    @SerializedName("comment")
    var comment: String="",

    @SerializedName("commentID")
    var commentID: Int=0,

    @SerializedName("createdBy")
    var createdBy: UserDTO= UserDTO(),

    @SerializedName("isLiked")
    var isLiked: Boolean=false,

    @SerializedName("likesCount")
    var likesCount: Int=0,

    @SerializedName("post")
    var post: PostContentModel=PostContentModel(),

    @SerializedName("threadID")
    var threadID: Int=0,

    @SerializedName("status")
    var status: String="ACTIVE"

)
