/*
 * Handles text field edits by storing the new text with the cursor moved to its end, discarding
 * any selection the edit carried.
 */
package app.home.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

class NoteTextChangeHandler(private val textState: MutableState<TextFieldValue>) : Function1<TextFieldValue, Unit> {
    override fun invoke(newValue: TextFieldValue) {
        val text = newValue.text
        // Keeps the cursor at the end of the text
        val updated = newValue.copy(
            text,
            TextRange(text.length)
        )
        this.textState.value = updated
    }
}
