/*
 * Click handler that first hides the keyboard on the given CreateNote, then launches its image
 * picker.
 */
package app.home.ui

import com.torvavik.screens.home.CreateNote

class CreateNoteAction(
    private val note: CreateNote,
) : () -> Unit {
    override fun invoke() = with(note) {
        hideKeyboard()
        launchImagePicker(
            902,
            true,
        )
    }
}
