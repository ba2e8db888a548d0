/*
 * Hides a dialog when invoked by writing false into the visibility state it was given.
 */
package com.torvavik.feature_onboarding.presentation.pet_details_screen

import androidx.compose.runtime.MutableState

private class CloseDialogAction(private val showState: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        showState.value = false
    }
}
