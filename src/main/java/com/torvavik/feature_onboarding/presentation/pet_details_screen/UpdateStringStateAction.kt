/*
 * Callback that stores each string it receives into the shared MutableState, replacing the old
 * value as is.
 */
package com.torvavik.feature_onboarding.presentation.pet_details_screen

import androidx.compose.runtime.MutableState

private class UpdateStringStateAction(private val state: MutableState<String>) : (String) -> Unit {
    override fun invoke(p1: String) {
        state.value = p1
    }
}
