/*
 * Serializable pairing of a date string with its health records, both defaulting empty.
 */
package com.torvavik.model.health

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class RecordModel(
     val date: String = "",
     val records: List<HealthRecordModel> = emptyList()
)
