/*
 * Relays the context-available event to the pet-sharing base's injectActivity, so injection
 * happens only after the activity has a context.
 */
package app.home.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class SharePetContextListener implements OnContextAvailableListener {
    public final SharePetBase owner;

    public SharePetContextListener(SharePetBase sharePetBase) {
        this.owner = sharePetBase;
    }

    @Override
    public void onContextAvailable(Context context) {
        this.owner.injectActivity();
    }
}
