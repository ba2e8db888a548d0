/*
 * Suspends while the snackbar host shows a fixed mandatory-fields message, so it must be called
 * from a coroutine.
 */
package com.torvavik.feature_onboarding.presentation.pet_details_screen

import androidx.compose.material3.SnackbarHostState

class MandatoryFieldsSnackbarCoroutine(private val snackbarState: SnackbarHostState) {
    suspend operator fun invoke(){
        snackbarState
            .showSnackbar(
                "Please fill in all mandatory fields",
            )
    }
}
