/*
 * Serializable payment-method record; every field has a default, so it needs no arguments.
 */
package com.torvavik.screens.shop

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable @Keep
data class AddPaymentMethodModel(
    var title: String = "",
    var desc: String = "",
    var id: Int = 0
)
