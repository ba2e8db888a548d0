/*
 * Stores edited text into the shared list at its fixed index and mirrors it into a single string
 * state.
 */
package app.askdialog

import androidx.compose.runtime.MutableState

class SingleItemTextHandler(
    private val index: Int,
    private val otherUserData: MutableState<MutableList<String>>,
    private val otherUserUid: MutableState<String>
) : Function1<String, Unit> {
    override fun invoke(text: String) {
        otherUserData.value[index] = text
        otherUserUid.value = text
    }
}
