/*
 * Assigns the string captured at construction to the given state each time it is invoked.
 */
package com.torvavik.feature_onboarding.presentation.pet_details_screen

import androidx.compose.runtime.MutableState

class SetStringValueAction(private val state: MutableState<String>, private val value: String) : () -> Unit {
    override fun invoke() {
        state.value = value
    }
}
