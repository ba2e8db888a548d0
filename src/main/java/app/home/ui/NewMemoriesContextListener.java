/*
 * Holds the new-memories base and, on the context-available callback, asks it to inject, so
 * injection always follows context creation.
 */
package app.home.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class NewMemoriesContextListener implements OnContextAvailableListener {
    public final NewMemoriesBase owner;

    public NewMemoriesContextListener(NewMemoriesBase newMemoriesBase) {
        this.owner = newMemoriesBase;
    }

    @Override
    public void onContextAvailable(Context context) {
        this.owner.injectActivity();
    }
}
