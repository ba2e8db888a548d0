/*
 * A no-argument action that sets the given visibility flag to false every time it runs.
 */
package com.torvavik.feature_user_profile.presentation.delete_account_screen

import androidx.compose.runtime.MutableState as z1_2

class ResetVisibleAction(private val isVisible: z1_2<Boolean>) : () -> Unit {
    override fun invoke() {
        isVisible.value = false
    }
}
