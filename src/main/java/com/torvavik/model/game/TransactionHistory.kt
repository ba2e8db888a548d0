/*
 * Wraps the token history entries found under the key value, which stays an empty list when that
 * key is absent.
 */
package com.torvavik.model.game

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Keep
@Serializable
@Parcelize
data class TransactionHistory(
    val value:List<TokenHistory> = listOf(),
): Parcelable
