/*
 * LiveData observer that treats each received string as a message. It clears the username state,
 * shows the message in a snackbar and closes the loading dialog.
 */
package com.torvavik.feature_onboarding.presentation.user_details_screen

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Observer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class UsernameObserver(
    private val snackbarHostState: SnackbarHostState,
    private val usernameState: MutableState<kotlin.String>,
    private val activity: UserDetailsActivity,
    private val scope: CoroutineScope,
) : Observer<kotlin.String> {
    override fun onChanged(it: String) {
        usernameState.value = ""
        scope.launch {
            ShowSnackbarCoroutine(
                snackbarHostState,
                it
            )
        }
        // This runs right after launch returns, not after the snackbar, because launch does not
        // wait for the suspended showSnackbar.
        activity.dismissLoadingDialog()
    }
}
