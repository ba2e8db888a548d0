/*
 * Takes a picked date as epoch milliseconds and writes it into three shared text states as a
 * two-digit day, a two-digit month and a full year. A null value leaves all three unchanged.
 */
package com.torvavik.feature_onboarding.presentation.pet_details_screen

import androidx.compose.runtime.MutableState
import java.util.Calendar

private class DatePickedHandler(
    private val day: MutableState<String>,
    private val month: MutableState<String>,
    private val year: MutableState<String>
) : (Long?) -> Unit {
    override fun invoke(p1: Long?) {
        p1?.let { millis ->
            val calendar = Calendar.getInstance().apply { timeInMillis = millis }
            day.value = calendar.get(Calendar.DAY_OF_MONTH).toString().padStart(2, '0')
            // Calendar.MONTH counts from 0, so March (2) becomes "03".
            month.value = (calendar.get(Calendar.MONTH) + 1).toString().padStart(2, '0')
            year.value = calendar.get(Calendar.YEAR).toString()
        }
    }
}
