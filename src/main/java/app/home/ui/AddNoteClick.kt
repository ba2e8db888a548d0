package app.home.ui

import android.content.Intent
import com.torvavik.screens.home.AllNotes
import com.torvavik.screens.home.CreateNote

/**
 * The add button of the notes list: opens an empty editor for the screen's pet.
 */
class AddNoteClick(private val notes: AllNotes) : () -> Unit {
    override fun invoke() {
        notes.startActivity(Intent(notes, CreateNote::class.java).putExtra("petData", notes.pet))
    }
}
