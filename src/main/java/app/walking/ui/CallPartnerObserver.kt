/*
 * Turns each call-partner response into a dialog by making it visible and filling the shared
 * dialog states with call-specific texts; the response payload itself is never read.
 */
package app.walking.ui

import androidx.lifecycle.Observer
import androidx.compose.runtime.MutableState

internal class CallPartnerObserver(
    private val visibleState: MutableState<Boolean>,
    private val actionState: MutableState<String>,
    private val titleState: MutableState<String>,
    private val messageState: MutableState<String>,
    private val confirmState: MutableState<String>,
    private val dismissState: MutableState<String>,
) : Observer<com.google.gson.JsonObject> {
    override fun onChanged(it: com.google.gson.JsonObject) {
        // Visibility goes through the fragment's static setter, while the other states are written
        // directly.
        WalkBottomSheetFragment.setShowDialog(visibleState, true)
        actionState.value = "call"
        titleState.value = "Call partner"
        messageState.value = "We're connecting you with the walker, please answer the incoming call from 5550100000"
        confirmState.value = "Okay"
        dismissState.value = "Dismiss"
    }
}
