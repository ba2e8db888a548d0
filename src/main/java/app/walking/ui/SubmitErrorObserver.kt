/*
 * Observer that turns each error message into an error dialog. It hides the fragment's loading
 * indicator and passes true to setShowDialog for the dialog flag. It then fills the code, title,
 * message and button-label states, using the received text as the dialog message.
 */
package app.walking.ui

import androidx.lifecycle.Observer
import androidx.compose.runtime.MutableState

class SubmitErrorObserver(
    val owner: WalkBottomSheetFragment,
    val boolState: MutableState<Boolean>,
    val codeState: MutableState<String>,
    val titleState: MutableState<String>,
    val messageState: MutableState<String>,
    val confirmState: MutableState<String>,
    val dismissState: MutableState<String>
) : Observer<String> {
    override fun onChanged(value: String) {
        val s = value
        val owner = this.owner
        owner.hideLoading()
        WalkBottomSheetFragment.setShowDialog(boolState, true)
        codeState.value = "error"
        titleState.value = "Error"
        messageState.value = s
        confirmState.value = "Okay"
        dismissState.value = "Dismiss"
    }
}
