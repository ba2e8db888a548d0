/*
 * Shows an error dialog for each value the observed source emits: it hides the fragment's loading
 * indicator, sets the dialog flag to true, and fills in the kind, title, message and both button
 * labels.
 */
package app.walking.ui

import androidx.lifecycle.Observer

class SubscriptionErrorObserver(
    private val viewModel: WalkBottomSheetFragment,
    private val loadingState: androidx.compose.runtime.MutableState<Boolean>,
    private val errorState: androidx.compose.runtime.MutableState<String>,
    private val titleState: androidx.compose.runtime.MutableState<String>,
    private val messageState: androidx.compose.runtime.MutableState<String>,
    private val okayState: androidx.compose.runtime.MutableState<String>,
    private val dismissState: androidx.compose.runtime.MutableState<String>,
) : Observer<Any> {
    override fun onChanged(error: Any) {
        viewModel.hideLoading()
        loadingState.value = true
        errorState.value = "error"
        titleState.value = "Error"
        // The cast requires a String. A value of another type throws here, after the hide call and
        // the earlier state writes have already happened.
        messageState.value = error as String
        okayState.value = "Okay"
        dismissState.value = "Dismiss"
    }
}
