/*
 * Shows any caller-supplied message in the snackbar host. UsernameObserver uses it for each string
 * it receives.
 */
package com.torvavik.feature_onboarding.presentation.user_details_screen

import androidx.compose.material3.SnackbarHostState

// UsernameObserver$onChanged$1 coroutine
suspend fun ShowSnackbarCoroutine(snackbarHostState: SnackbarHostState, message: kotlin.String): kotlin.Unit {
    snackbarHostState.showSnackbar(message)
}
