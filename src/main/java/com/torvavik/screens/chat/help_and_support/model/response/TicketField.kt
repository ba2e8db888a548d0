/*
 * Parcelable record of one ticket field read from JSON through the SerializedName keys id, name
 * and choices.
 */
package com.torvavik.screens.chat.help_and_support.model.response

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName as b_2
import kotlinx.parcelize.RawValue

@Keep
@Parcelize
data class TicketField(
  @b_2("id") val id: Long = 0L,
  @b_2("name") val name: String = "",
  @b_2("choices") val choices: @RawValue Any? = null,
): Parcelable
