/*
 * Context-available listener whose only job is to call the owning pet-data base's injectActivity
 * once the activity has a context.
 */
package app.home.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class PetsDataContextListener implements OnContextAvailableListener {
    public final PetsDataBase owner;

    public PetsDataContextListener(PetsDataBase petsDataBase) {
        this.owner = petsDataBase;
    }

    @Override
    public void onContextAvailable(Context context) {
        this.owner.injectActivity();
    }
}
