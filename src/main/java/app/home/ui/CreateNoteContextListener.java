/*
 * Forwards the context-available event to the owning note-creation base so that its injection
 * runs, and keeps a reference to that owner.
 */
package app.home.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class CreateNoteContextListener implements OnContextAvailableListener {
    public final CreateNoteBase owner;

    public CreateNoteContextListener(CreateNoteBase createNoteBase) {
        this.owner = createNoteBase;
    }

    @Override
    public void onContextAvailable(Context context) {
        this.owner.injectActivity();
    }
}
