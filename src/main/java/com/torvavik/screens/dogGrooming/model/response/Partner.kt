package com.torvavik.screens.dogGrooming.model.response

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * The groomer assigned to a session, as the session response carries it.
 */
@Keep
@Parcelize
data class Partner(
    val id: String = "",
    val name: String = "",
    val photoUrl: String = ""
) : Parcelable
