/*
 * Pincode record whose fields all have defaults, so it can be built empty; it is Parcelable,
 * kotlinx-serializable, and kept from shrinking.
 */
package com.torvavik.screens.onboarding

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Keep
@Parcelize
@Serializable
data class PinModel(
        val id: Int = 0,
        val name: String = "",
        val code: String = "",
        val pincode: String = "",
    val states: ArrayList<PinModelStates> = arrayListOf()

        ) : Parcelable
