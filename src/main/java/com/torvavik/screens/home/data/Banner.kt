/*
 * Banner record that can be serialized and parcelled. Every field is nullable and has a default,
 * so keys missing from decoded data take those defaults.
 */
package com.torvavik.screens.home.data

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
@Keep
data class Banner(
    val createdAt: Long? = 0,
    val id: String? = "",
    val imageUrl: String? = "",
    val isVisible: Boolean? = false,
    val priority: Int? = 0,
    val redirectUrl: String? = "",
    val smallVersionImageUrl: String? = "",
    val type: String? = ""
) : Parcelable
