/*
 * Holds three lists of DailyRoutine, one per reminder category, filled from JSON keys that contain
 * spaces and slashes.
 */
package com.torvavik.screens.reminder.model

import android.os.Parcelable

import androidx.annotation.Keep

import java.util.ArrayList

import kotlinx.parcelize.Parcelize

import com.google.gson.annotations.SerializedName as b_2

/**
 * All three lists are nullable, so readers must handle null as well as empty.
 */
@Keep
@Parcelize
data class ReminderCategoriesModel(
    @b_2("Daily Routine")
    val dailyRoutine: ArrayList<DailyRoutine>?,
    @b_2("Medical / Health")
    val medicalHealth: ArrayList<DailyRoutine>?,
    @b_2("Periodic Treatment")
    val periodicTreatment: ArrayList<DailyRoutine>?
) : Parcelable
