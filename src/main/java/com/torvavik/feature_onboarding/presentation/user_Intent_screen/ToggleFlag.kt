package com.torvavik.feature_onboarding.presentation.user_Intent_screen

import androidx.compose.runtime.MutableState

/**
 * A re-usable parameterless lambda which toggles the captured Boolean [flag] (`flag.value = !flag.value`).
 * Extracted from [UserIntentActivity].
 */
internal class ToggleFlag(private val flag: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        // Reads then writes the state, so two calls restore the original value.
        flag.value = !flag.value
    }
}
