/*
 * Stores a picked image URI as a string in the pet image state. A null URI leaves the state
 * unchanged.
 */
package com.torvavik.feature_onboarding.presentation.pet_details_screen

import android.net.Uri
import androidx.compose.runtime.MutableState

class ImageUriCallback(private val petImageUrl: MutableState<String>) : (Uri?) -> Unit {
    override fun invoke(uri: Uri?) {
        uri?.let { petImageUrl.value = it.toString() }
    }
}
