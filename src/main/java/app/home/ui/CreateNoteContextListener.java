package app.home.ui;

import android.content.Context;

import contextaware.ContextAvailableListener;

public final class CreateNoteContextListener implements ContextAvailableListener {
    public final CreateNoteBase owner;

    public CreateNoteContextListener(CreateNoteBase createNoteBase) {
        this.owner = createNoteBase;
    }

    @Override
    public void onContextAvailable(Context context) {
        this.owner.injectActivity();
    }
}
