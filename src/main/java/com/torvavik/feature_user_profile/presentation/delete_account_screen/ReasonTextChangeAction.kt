/*
 * A text-field callback that stores each new reason text in the shared state unchanged.
 */
package com.torvavik.feature_user_profile.presentation.delete_account_screen

import androidx.compose.runtime.MutableState as z1_2

class ReasonTextChangeAction(private val reasonText: z1_2<String>) : (String) -> Unit {
    override fun invoke(it: String) {
        reasonText.value = it
    }
}
