/*
 * Wraps a generic payload with its total count, optional title and earned coins.
 */
package com.torvavik.networking.api

import androidx.annotation.Keep

@Keep
data class Data<T>(val data:T, val totalCount:Int, val title: String?= null, val coinsEarned: Int? = 0)
