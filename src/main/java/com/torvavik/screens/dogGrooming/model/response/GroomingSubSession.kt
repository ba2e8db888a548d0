package com.torvavik.screens.dogGrooming.model.response

import android.os.Parcelable
import androidx.annotation.Keep
import c20.i_2
import kotlinx.parcelize.Parcelize
import vm.b_2

@i_2
@Keep
@Parcelize
data class GroomingSubSession(
    @b_2("subscriptionId")
    val subscriptionId: String = ""
) : Parcelable
