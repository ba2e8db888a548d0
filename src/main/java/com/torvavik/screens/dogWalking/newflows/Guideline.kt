/*
 * Serializable holder pairing an integer icon with a title and description text.
 */
package com.torvavik.screens.dogWalking.newflows

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class Guideline(
    val icon: Int,
    val title: String,
    val description: String
)
