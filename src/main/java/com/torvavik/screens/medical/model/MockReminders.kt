/*
 * Mutable reminder record in which every field but frequencyEnum has a default, so callers must
 * always supply frequencyEnum.
 */
package com.torvavik.screens.medical.model

import androidx.annotation.Keep

@Keep
data class MockReminders(
    var timestamp: Long = 0,
    var bgColor: String = "#FFF0DA",
    var reminderCategory: String = "",
    var frequency: String = "",
    var status: Boolean = false,
    var frequencyEnum: String
)
