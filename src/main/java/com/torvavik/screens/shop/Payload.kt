/*
 * Carries a shop action with its list of apps and payment methods, so it can be decoded with
 * kotlinx.serialization and passed between Android components as a Parcelable.
 */
package com.torvavik.screens.shop

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Keep
@Serializable
@Parcelize
data class Payload(
    val action: String = "",
    var availableApps: List<AvailableApp> = emptyList(),
    var paymentMethods: List<PaymentMethodsModel> = emptyList()
) : Parcelable
