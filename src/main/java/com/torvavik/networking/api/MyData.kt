/*
 * Serializable coin holder; an absent key decodes as 0, an explicit null stays null.
 */
package com.torvavik.networking.api

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class MyData(
    val coinsEarned: Int? = 0
)
