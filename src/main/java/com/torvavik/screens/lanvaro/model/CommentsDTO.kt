/*
 * Gson maps the same-named JSON keys onto a comment thread's ID, root comment and child comments.
 */
package com.torvavik.screens.lanvaro.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as b_2

@Keep
data class CommentsDTO(
    @b_2("threadID")
    var threadID: Int = 0,
    @b_2("rootComment")
    var rootComment: RootComment? = null,
    @b_2("childComments")
    var childComments: List<RootComment> = emptyList()
)
