/*
 * Waits 1000 ms, then sets the state to true. If the coroutine is cancelled during the wait, the
 * update is skipped.
 */
package com.torvavik.feature_onboarding.presentation.user_details_screen

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun DelayedEnableCoroutine(enabledState: MutableState<kotlin.Boolean>): kotlin.Unit {
    delay(1000L)
    enabledState.value = true
}
