/*
 * Shows the three-character minimum username message in the snackbar host and suspends until it is
 * dismissed.
 */
package com.torvavik.feature_onboarding.presentation.user_details_screen

import androidx.compose.material3.SnackbarHostState

suspend fun ShowUsernameErrorCoroutine(snackbarHostState: SnackbarHostState): kotlin.Unit {
    snackbarHostState.showSnackbar("Username must be at least 3 characters long")
}
