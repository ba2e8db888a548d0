/*
 * Asks for permission to read contacts through the launcher it was given when invoked.
 */
package com.torvavik.screens.onboarding.ui

import android.Manifest
import androidx.activity.compose.ManagedActivityResultLauncher

class RequestContactsPermission(private val permissionLauncher: ManagedActivityResultLauncher<String, Boolean>) :
    Function0<Unit> {
    override fun invoke() {
        // The grant or deny result comes back asynchronously through the launcher's registered
        // callback.
        permissionLauncher.launch(Manifest.permission.READ_CONTACTS)
    }
}
