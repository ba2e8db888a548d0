/*
 * Parcelable, mutable holder of subscription-creation values; every property has a default, so an
 * empty instance can be built and filled in later.
 */
package com.torvavik.screens.dogWalking.db

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class CreateSubscriptionDogWalking(
    var amount: Int = 0,
    var creatorType: String = "",
    var planCode: String = "",
    var seedSession: SeedSession = SeedSession(),
    var trial: Boolean = false
) : Parcelable
