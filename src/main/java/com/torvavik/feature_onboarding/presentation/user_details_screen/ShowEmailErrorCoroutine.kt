/*
 * Shows the invalid-email message in the snackbar host and suspends until that snackbar is
 * dismissed.
 */
package com.torvavik.feature_onboarding.presentation.user_details_screen

import androidx.compose.material3.SnackbarHostState

suspend fun ShowEmailErrorCoroutine(snackbarHostState: SnackbarHostState): kotlin.Unit {
    snackbarHostState.showSnackbar("Invalid email address")
}
