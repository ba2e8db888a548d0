/*
 * Base for the note-creation screen, built on the media-picker activity. A listener added at
 * construction triggers member injection a single time once a context exists.
 */
package app.home.ui;

import app.di.MediaPickerActivity;

import com.torvavik.screens.home.CreateNote;

public abstract class CreateNoteBase extends MediaPickerActivity {
    public boolean injected = false;

    public CreateNoteBase() {
        addOnContextAvailableListener(new CreateNoteContextListener(this));
    }

    @Override
    public final void injectActivity() {
        if (injected) {
            return;
        }
        injected = true;
        ((CreateNoteEntryPoint) generatedComponent()).injectCreateNote((CreateNote) this);
    }
}
