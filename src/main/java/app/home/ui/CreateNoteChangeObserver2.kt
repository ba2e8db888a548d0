/*
 * Reacts to any new saved-note value by calling refreshNote and then finish on the CreateNote
 * screen; the delivered NotesData itself is not read.
 */
package app.home.ui

import androidx.lifecycle.Observer
import com.torvavik.screens.home.CreateNote
import com.torvavik.screens.home.data.NotesData

class CreateNoteChangeObserver2(val note: CreateNote) : Observer<NotesData> {
    override fun onChanged(value: NotesData) {
        this.note.refreshNote()
        this.note.finish()
    }
}
