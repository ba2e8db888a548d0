/*
 * Opens the image picker through the given launcher, asking for any image MIME type.
 */
package com.torvavik.feature_onboarding.presentation.pet_details_screen

import androidx.activity.result.ActivityResultLauncher

class PickImageAction(private val imagePickerLauncher: ActivityResultLauncher<String>) : () -> Unit {
    override fun invoke() {
        imagePickerLauncher.launch("image/*")
    }
}
