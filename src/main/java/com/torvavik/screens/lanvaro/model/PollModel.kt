/*
 * Holds a poll's question and option texts; Parcelize generates its Parcelable code.
 */
package com.torvavik.screens.lanvaro.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class PollModel(
    var ques: String = "",
    var options: List<String> = emptyList()
) : Parcelable
