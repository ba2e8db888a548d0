package com.torvavik.model

import androidx.annotation.Keep

import vm.b_2

/**
 * accessToken is nullable, so callers must handle a missing token.
 */
@Keep
data class GoogleAuthModel(
        @b_2("access_token") val accessToken: String?
)
