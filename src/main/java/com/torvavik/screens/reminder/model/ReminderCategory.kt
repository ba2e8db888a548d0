/*
 * Mutable title and DailyRoutine list both default to null, so an instance can start empty and be
 * filled later.
 */
package com.torvavik.screens.reminder.model

import android.os.Parcelable

import androidx.annotation.Keep

import java.util.ArrayList

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class ReminderCategory(var title: String? = null, var items : ArrayList<DailyRoutine>? = null) : Parcelable
