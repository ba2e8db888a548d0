/*
 * Component entry point that injects members into a note-creation activity.
 */
package app.home.ui;

import com.torvavik.screens.home.CreateNote;

public interface CreateNoteEntryPoint {
    void injectCreateNote(CreateNote activity);
}
