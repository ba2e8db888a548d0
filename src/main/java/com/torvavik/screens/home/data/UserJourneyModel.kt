/*
 * Holds a title, description, integer icon, day number and a lock flag defaulting to true.
 */
package com.torvavik.screens.home.data

import androidx.annotation.Keep

@Keep
data class UserJourneyModel(
    val title: String = "",
    val desc: String = "",
    val icon: Int = 0,
    val day: Int = 0,
    val locked: Boolean = true
)
