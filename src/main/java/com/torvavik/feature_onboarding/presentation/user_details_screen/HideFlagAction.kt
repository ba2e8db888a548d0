/*
 * Callback that sets the shared Boolean state to false whenever it is invoked.
 */
package com.torvavik.feature_onboarding.presentation.user_details_screen

import androidx.compose.runtime.MutableState

class HideFlagAction(
    private val flagState: MutableState<kotlin.Boolean>,
) : Function0<kotlin.Unit> {
    override fun invoke() {
        flagState.value = false
    }
}
