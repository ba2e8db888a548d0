/*
 * Holds the fields sent to create a pet reminder; every field has a default, so missing keys still
 * decode.
 */
package com.torvavik.model.health

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class CreateReminder (
    val bgColor: String = "",
    val dateTime: String = "",
    val logoUrl: String = "",
    val name: String="",
    val order:Int = 0,
    val petId: String = "",
    val reminderCategory: String= "",
    val seperateColor:String =""){}
