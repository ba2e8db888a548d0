/*
 * Calls its WalkerProfileHiltBase owner's injectActivity once the activity's context is available;
 * the owner's flag keeps injection to one run.
 */
package app.walks;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class WalkerProfileContextListener implements OnContextAvailableListener {

   public final WalkerProfileHiltBase owner;


   public WalkerProfileContextListener(WalkerProfileHiltBase owner) {
      this.owner = owner;
   }

   @Override
   public final void onContextAvailable(Context context) {
      this.owner.injectActivity();
   }
}
