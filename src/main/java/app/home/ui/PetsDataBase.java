/*
 * Runs member injection for the pet-data screen once. A context listener registered in the
 * constructor triggers it, and the component entry point performs it.
 */
package app.home.ui;

import app.di.BaseActivity;

import com.torvavik.screens.home.PetsData;

public abstract class PetsDataBase extends BaseActivity {
    public boolean injected = false;

    public PetsDataBase() {
        addOnContextAvailableListener(new PetsDataContextListener(this));
    }

    @Override
    public final void injectActivity() {
        if (injected) {
            return;
        }
        injected = true;
        ((PetsDataEntryPoint) generatedComponent()).injectPetsData((PetsData) this);
    }
}
