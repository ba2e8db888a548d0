/*
 * Launcher result callback that stores the picked Uri as a string in shared state. A null Uri
 * leaves the state unchanged.
 */
package com.torvavik.feature_onboarding.presentation.user_details_screen

import android.net.Uri
import androidx.compose.runtime.MutableState

class UriToStringAction(
    private val state: MutableState<kotlin.String>,
) : Function1<Uri?, kotlin.Unit> {
    override fun invoke(uri: Uri?) {
        uri?.let {
            state.value = it.toString()
        }
    }
}
