/*
 * Adds member injection that runs once to the new health-record screen, which builds on the
 * media-picker activity. Injection starts from a listener registered in the constructor.
 */
package app.home.ui;

import app.di.MediaPickerActivity;

import com.torvavik.screens.home.HealthrecordsNew;

public abstract class HealthrecordsNewBase extends MediaPickerActivity {
    public boolean injected = false;

    public HealthrecordsNewBase() {
        addOnContextAvailableListener(new HealthrecordsNewContextListener(this));
    }

    @Override
    public final void injectActivity() {
        if (injected) {
            return;
        }
        injected = true;
        ((HealthrecordsNewEntryPoint) generatedComponent()).injectHealthrecordsNew((HealthrecordsNew) this);
    }
}
