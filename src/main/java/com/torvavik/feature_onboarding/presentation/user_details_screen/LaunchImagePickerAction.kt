package com.torvavik.feature_onboarding.presentation.user_details_screen

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher

class LaunchImagePickerAction(
    private val launcher: ManagedActivityResultLauncher<kotlin.String, Uri?>,
) : Function0<kotlin.Unit> {
    override fun invoke() {
        // The MIME filter limits the picker to images of any subtype.
        launcher.launch("image/*")
    }
}
