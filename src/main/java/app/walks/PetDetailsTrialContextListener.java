/*
 * Relays the context-available event to its PetDetailsTrialHiltBase owner by calling
 * injectActivity, which injects only on its first call; Context is ignored.
 */
package app.walks;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class PetDetailsTrialContextListener implements OnContextAvailableListener {

   public final PetDetailsTrialHiltBase owner;


   public PetDetailsTrialContextListener(PetDetailsTrialHiltBase owner) {
      this.owner = owner;
   }

   @Override
   public final void onContextAvailable(Context context) {
      this.owner.injectActivity();
   }
}
