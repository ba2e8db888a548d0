/*
 * Launches READ_CONTACTS through the given launcher; the grant result goes to whatever callback
 * that launcher was registered with.
 */
package com.torvavik.screens.onboarding.ui

import android.Manifest
import androidx.activity.compose.ManagedActivityResultLauncher

// Request READ_CONTACTS permission using the ActivityResult launcher
class RequestContactsPermissionAction(private val launcher: ManagedActivityResultLauncher<String, Boolean>) :
    () -> Unit {
    override fun invoke() {
        launcher.launch(Manifest.permission.READ_CONTACTS)
    }
}
