/*
 * Calls injectActivity on its MapsHiltBase owner when the context becomes available; the Context
 * itself is not read.
 */
package app.walks;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class MapsContextListener implements OnContextAvailableListener {

   public final MapsHiltBase owner;


   public MapsContextListener(MapsHiltBase owner) {
      this.owner = owner;
   }

   @Override
   public final void onContextAvailable(Context context) {
      this.owner.injectActivity();
   }
}
