/*
 * A no-argument callback that sets the wrapped Boolean state to false each time it is invoked.
 */
package com.torvavik.feature_onboarding.presentation.pet_details_screen

import androidx.compose.runtime.MutableState

class ClearFlagAction(private val state: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        state.value = false
    }
}
