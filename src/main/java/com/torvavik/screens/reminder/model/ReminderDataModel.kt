/*
 * Groups the Record list for one date string, read from JSON; either field may be null.
 */
package com.torvavik.screens.reminder.model

import android.os.Parcelable

import androidx.annotation.Keep

import java.util.ArrayList

import kotlinx.parcelize.Parcelize

import com.google.gson.annotations.SerializedName as b_2

@Keep
@Parcelize
data class ReminderDataModel(
    @b_2("date")
    val date: String?,
    @b_2("records")
    val records: ArrayList<Record>?
):Parcelable
