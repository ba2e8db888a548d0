/*
 * Serializable shop use and earn percentages; absent fields deserialize as 5 and 2.
 */
package com.torvavik.screens.shop.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class CoinsPercentage(
    val shopUsePercentage: Int = 5,
    val shopEarnPercentage: Int = 2
)
