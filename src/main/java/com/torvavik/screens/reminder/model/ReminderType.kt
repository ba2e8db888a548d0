/*
 * Describes one reminder type parsed from JSON, including its category string and two color
 * objects; every field is nullable.
 */
package com.torvavik.screens.reminder.model

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

import com.google.gson.annotations.SerializedName as b_2

/**
 * Keep guards the class during minification, and each aliased SerializedName fixes its JSON key,
 * so renaming a property does not change parsing.
 */
@Keep
@Parcelize
data class ReminderType(
    @b_2("bgColor")
    val bgColor: BgColor?,
    @b_2("id")
    val id: Int?,
    @b_2("logoUrl")
    val logoUrl: String?,
    @b_2("name")
    val name: String?,
    @b_2("order")
    val order: Int?,
    @b_2("reminderCategory")
    val reminderCategory: String?,
    @b_2("separatorColor")
    val separatorColor: SeparatorColor?
): Parcelable
