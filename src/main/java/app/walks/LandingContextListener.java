/*
 * Passes the context-available callback on to its DogWalkingLandingHiltBase owner, whose
 * injectActivity does the once-only injection; the Context argument is unused.
 */
package app.walks;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class LandingContextListener implements OnContextAvailableListener {

   public final DogWalkingLandingHiltBase owner;


   public LandingContextListener(DogWalkingLandingHiltBase owner) {
      this.owner = owner;
   }

   @Override
   public final void onContextAvailable(Context context) {
      this.owner.injectActivity();
   }
}
