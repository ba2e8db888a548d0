/*
 * Carries a reminder record made of two id strings, a Long time, a list of Reminder items and a
 * frequency held as text.
 */
package com.torvavik.screens.medical.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Because every field has a default, kotlinx.serialization treats each one as optional when
 * decoding.
 */
@Serializable
@Keep
data class NewReminderModel(
    val _id:String = "",
    val dateTime:Long = 0L,
    val id:String = "",
    val reminders:List<Reminder> = emptyList(),
    val frequencyEnum:String = ""
)
