package com.torvavik.model

import androidx.annotation.Keep

import vm.b_2

/**
 * Unlike the Parcelable models here, data is non-null.
 */
@Keep
data class GPTResponse(
        @b_2("data") val data: String
)
