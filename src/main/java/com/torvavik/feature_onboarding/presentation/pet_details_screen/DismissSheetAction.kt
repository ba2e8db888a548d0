/*
 * Keyboard-action callback that clears focus from the focused field without forcing it. The
 * KeyboardActionScope argument is not used.
 */
package com.torvavik.feature_onboarding.presentation.pet_details_screen

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusManager

private class DismissSheetAction(private val focusManager: FocusManager) : (KeyboardActionScope) -> Unit {
    override fun invoke(p1: KeyboardActionScope) {
        focusManager.clearFocus(false)
    }
}
