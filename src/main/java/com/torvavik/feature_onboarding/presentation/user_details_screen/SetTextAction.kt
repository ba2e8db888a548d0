/*
 * Callback that assigns its fixed string to the shared String state whenever it is invoked.
 */
package com.torvavik.feature_onboarding.presentation.user_details_screen

import androidx.compose.runtime.MutableState

class SetTextAction(
    private val state: MutableState<kotlin.String>,
    private val value: kotlin.String,
) : Function0<kotlin.Unit> {
    override fun invoke() {
        state.value = value
    }
}
