package com.torvavik.feature_onboarding.presentation.user_Intent_screen

import androidx.compose.runtime.MutableState

/**
 * A re-usable parameterless lambda which resets the captured Boolean [flag] (`flag.value = false`).
 * Extracted from [UserIntentActivity].
 */
internal class ClearFlag(private val flag: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        // Unlike ToggleFlag, repeated calls are harmless: the flag always ends up false.
        flag.value = false
    }
}
