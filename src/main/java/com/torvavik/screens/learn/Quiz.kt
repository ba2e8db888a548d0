/*
 * Quiz data with its questions, course and user score. It is serializable and parcelable, so it
 * can be decoded and passed between Android components, and every field is nullable with a
 * default.
 */
package com.torvavik.screens.learn

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Keep
@Parcelize
data class Quiz(
    val id: String? = "",
    val title: String? = "",
    val questions: List<Question>? = emptyList(),
    val courseId: String? = "",
    val userScore: Double? = 0.0,
) : Parcelable
