/*
 * Sets the shared progress state straight to its full value of 1f.
 */
package com.torvavik.feature_user_profile.presentation.delete_account_screen

import androidx.compose.runtime.MutableFloatState as w1_2

suspend fun AnimateProgressCoroutine(progress: w1_2) {
    progress.floatValue = 1f
}
