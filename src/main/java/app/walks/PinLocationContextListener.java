/*
 * Triggers its PinLocationHiltBase owner's injectActivity when the activity's context is
 * available; the owner's injected flag stops repeat injection.
 */
package app.walks;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class PinLocationContextListener implements OnContextAvailableListener {

   public final PinLocationHiltBase owner;


   public PinLocationContextListener(PinLocationHiltBase owner) {
      this.owner = owner;
   }

   @Override
   public final void onContextAvailable(Context context) {
      this.owner.injectActivity();
   }
}
