/*
 * Hides a dialog by setting its shared visibility state to false.
 */
package com.torvavik.screens.onboarding.ui

import androidx.compose.runtime.MutableState

class HideDialogAction(private val dialogVisible: MutableState<Boolean>) : Function0<Unit> {
    override fun invoke() {
        dialogVisible.value = false
    }
}
