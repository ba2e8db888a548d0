/*
 * Describes one payment method entry. Every field has an empty-string default, so fields absent
 * from the serialized input decode as empty.
 */
package com.torvavik.screens.shop

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Keep
@Serializable
@Parcelize
data class PaymentMethodsModel(
    val paymentMethodType: String = "",
    val paymentMethod: String = "",
    val description: String = "",
) : Parcelable
