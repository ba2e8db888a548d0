/*
 * Serializable holder for three walker Guideline entries; @Keep keeps it through code shrinking.
 */
package com.torvavik.screens.dogWalking.newflows

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class WalkerGuidelines(
    val startTimeWindow: Guideline,
    val hygiene: Guideline,
    val accidentsInsurance: Guideline,
)
