/*
 * Holds one plan and subscription record with payment identifiers, amount and trial flag, passable
 * between Android components as a Parcelable and encodable with kotlinx.serialization.
 */
package com.torvavik.screens.dogWalking.db

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so decoding tolerates absent fields; only partnerSubscriptionId is
 * nullable.
 */
@Keep
@Serializable
@Parcelize
data class TrialsNPlans(
    val amount: Int = 0,
    val createdAt: Long = 0,
    val id: String = "",
    val paymentId: String = "",
    val plan: Plan = Plan(),
    val seedSession: SeedSessionMinified=SeedSessionMinified(),
    val status: String = "",
    val subscriptionId: String = "",
    val partnerSubscriptionId: String? = null,
    val trial: Boolean = false,
    val subscription:Subscription=Subscription(),
): Parcelable
