/*
 * Click handler that closes the create-note screen through its finish method.
 */
package app.home.ui

import com.torvavik.screens.home.CreateNote

class CreateNoteFinishAction(private val createNoteScreen: CreateNote) : () -> Unit {
    override fun invoke() {
        createNoteScreen.finish()
    }
}
