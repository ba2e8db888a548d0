/*
 * Holds the arguments of one note card so that invoking it with a composer renders
 * AllNotes.NoteCard again.
 */
package app.home.ui

import androidx.compose.runtime.Composer
import com.torvavik.screens.home.AllNotes
import com.torvavik.screens.home.data.NotesData

/**
 * Restarts AllNotes.NoteCard on recomposition.
 */
internal class AllNotesContentLambda2(
    private val allNotes: AllNotes,
    private val notesData: NotesData,
    private val changed: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, p2: Int) {
        // The incoming int is ignored; the captured flags get their lowest bit set, so 4 is passed
        // on as 5.
        AllNotes.NoteCard(allNotes, notesData, composer, changed or 1)
    }
}
