package homeui

import android.content.Intent
import com.torvavik.screens.home.AllNotes
import com.torvavik.screens.home.CreateNote
import com.torvavik.screens.home.data.NotesData

/**
 * Click on a note card: opens the editor on that note of the screen's pet.
 */
class NoteClickAction(private val notes: AllNotes, private val note: NotesData) : () -> Unit {
    override fun invoke() {
        notes.startActivity(
            Intent(notes, CreateNote::class.java)
                .putExtra("petData", notes.pet)
                .putExtra("noteData", note)
        )
    }
}
