/*
 * Shows a sheet by first clearing text-field focus and then setting the shared visibility state to
 * true for whatever observes it.
 */
package com.torvavik.feature_onboarding.presentation.pet_details_screen

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager

private class OpenSheetAction(
    private val focusManager: FocusManager,
    private val showState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        focusManager.clearFocus(false)
        showState.value = true
    }
}
