/*
 * Gson target for one page of comment and reply items: each val takes the JSON key named in its
 * annotation, and any key that is absent keeps the empty or zero default.
 */
package com.torvavik.screens.userProfilePublic.dataModel

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName as b_2

@Keep
data class UserComments(
    @b_2("data")
    val data: List<CommentsNRepliesDataModel> = emptyList(),
    @b_2("message")
    val message: String = "",
    @b_2("pageNo")
    val pageNo: Int = 0,
    @b_2("pageSize")
    val pageSize: Int = 0,
    @b_2("status")
    val status: Int = 0,
    @b_2("timeStamp")
    val timeStamp: Long = 0,
    @b_2("totalCount")
    val totalCount: Int = 0
)
