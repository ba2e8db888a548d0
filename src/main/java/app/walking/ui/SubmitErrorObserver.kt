package app.walking.ui

import androidx.lifecycle.Observer
import r1.z1_2

class SubmitErrorObserver(
    val owner: WalkBottomSheetFragment,
    val boolState: z1_2<Boolean>,
    val codeState: z1_2<String>,
    val titleState: z1_2<String>,
    val messageState: z1_2<String>,
    val confirmState: z1_2<String>,
    val dismissState: z1_2<String>
) : Observer<String> {
    override fun onChanged(value: String) {
        val s = value
        val owner = this.owner
        // Every emitted message ends loading and reopens the dialog; only the message text varies,
        // and all other fields are fixed.
        owner.hideLoader()
        WalkBottomSheetFragment.setShowDialog(boolState, true)
        codeState.value = "error"
        titleState.value = "Error"
        messageState.value = s
        confirmState.value = "Okay"
        dismissState.value = "Dismiss"
    }
}
