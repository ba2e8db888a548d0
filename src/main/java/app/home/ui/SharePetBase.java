/*
 * Base for the pet-sharing screen. Construction registers a listener so that, once a context is
 * available, members are injected a single time through the entry point.
 */
package app.home.ui;

import app.di.BaseActivity;

import com.torvavik.screens.home.SharePet;

public abstract class SharePetBase extends BaseActivity {
    public boolean injected = false;

    public SharePetBase() {
        addOnContextAvailableListener(new SharePetContextListener(this));
    }

    @Override
    public final void injectActivity() {
        if (injected) {
            return;
        }
        injected = true;
        ((SharePetEntryPoint) generatedComponent()).injectSharePet((SharePet) this);
    }
}
