/*
 * Callback that resets the shared Boolean Compose state to false whenever it is invoked.
 */
package com.torvavik.feature_onboarding.presentation.user_Intent_screen

import androidx.compose.runtime.MutableState

class ClearFlagAction(
    private val flagState: MutableState<Boolean>,
) : Function0<kotlin.Unit> {
    override fun invoke() {
        flagState.value = false
    }
}
