/*
 * Shows the pet-selection prompt in the snackbar host and suspends until that snackbar is
 * dismissed.
 */
package com.torvavik.feature_onboarding.presentation.user_details_screen

import androidx.compose.material3.SnackbarHostState

suspend fun ShowPetPromptCoroutine(snackbarHostState: SnackbarHostState): kotlin.Unit {
    snackbarHostState.showSnackbar("Please select if you have a pet")
}
