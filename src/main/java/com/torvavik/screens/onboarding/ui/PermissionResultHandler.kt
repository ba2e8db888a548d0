/*
 * Writes each permission result into the shared flag, replacing any earlier value.
 */
package com.torvavik.screens.onboarding.ui

import androidx.compose.runtime.MutableState

class PermissionResultHandler(private val state: MutableState<Boolean>) : (Boolean) -> Unit {
    override fun invoke(granted: Boolean) {
        state.value = granted
    }
}
