/*
 * Holds one comment read by Gson, with its author nested as a UserDTO.
 */
package com.torvavik.screens.lanvaro.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as b_2

/**
 * Every parameter has a default, so keys missing from the JSON keep these values, such as ACTIVE.
 */
@Keep
data class RootComment(
    @b_2("comment")
    var comment: String = "",
    @b_2("createdBy")
    var createdBy:UserDTO? = null,
    @b_2("commentID")
    var commentID: Int = 0,
    @b_2("isLiked")
    var isLiked:Boolean = false,
    @b_2("status")
    var status: String = "ACTIVE"
)
