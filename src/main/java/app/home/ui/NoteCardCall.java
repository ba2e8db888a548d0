package app.home.ui;

import androidx.compose.runtime.Composer;

import com.torvavik.screens.home.AllNotes;
import com.torvavik.screens.home.data.NotesData;

/**
 * Calls AllNotes' NoteCard in its compiled form (with the composer and change flags), as the
 * notes list's item content does.
 */
public final class NoteCardCall {
    private NoteCardCall() {
    }

    public static void noteCard(AllNotes notes, NotesData note, Composer composer, int changed) {
        notes.NoteCard(note, composer, changed);
    }
}
