/*
 * Models one token transaction entry; every field has a default, so a key missing from the payload
 * keeps an empty value or a null event.
 */
package com.torvavik.model.game

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import com.google.gson.annotations.SerializedName

@Keep
@Serializable
@Parcelize
data class TokenHistory(
    @SerializedName("token_value")
    val tokenValue: List<GameTokenModel> =  listOf(),
    val description: String = "",
    @SerializedName("transaction_type")
    val transactionType: String = "",
    @SerializedName("created_at")
    val createdAt: String = "",
    @SerializedName("_id")
    val id: String = "",
    @SerializedName("event_id")
    val event: TokenEvent? = null,
): Parcelable
