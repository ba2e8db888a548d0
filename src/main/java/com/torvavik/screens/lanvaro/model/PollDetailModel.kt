/*
 * Holds a post's poll with its options; kotlinx.serialization keys are the property names, and
 * only totalUpVotes can change after construction.
 */
package com.torvavik.screens.lanvaro.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Keep
@Parcelize
data class PollDetailModel(
    val id: String = "",
    val pollQuestion: String = "",
    val polls: List<PollOption> = emptyList(),
    val postId: String = "",
    var totalUpVotes: Int = 0
) : Parcelable
