package com.torvavik.model

import androidx.annotation.Keep

import vm.b_2

/**
 * Every field is nullable, so check expiry before comparing times.
 */
@Keep
data class LoginModel(
        @b_2("accessToken")
        val accessToken: String?,
        @b_2("tokenType")
        val tokenType: String?,
        @b_2("expiry")
        val expiry: Long?
)
