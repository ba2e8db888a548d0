/*
 * Holds mutable vaccination, deworming and grooming dates as Long values, each paired with its own
 * frequency string.
 */
package com.torvavik.screens.medical.model

import androidx.annotation.Keep

@Keep
data class PetRemindersMock(
    var vaccinationDate: Long=0L,
    var dewormingDate: Long =0L,
    var groomingDate: Long = 0L,
    var vacctinationFreq: String =  "",
    var dewormingFreq: String = "",
    var groomingFreq: String =  ""
)
