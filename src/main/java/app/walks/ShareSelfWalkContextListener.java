/*
 * Calls injectActivity on its ShareSelfWalkHiltBase owner once the context is available, leaving
 * the once-only check to the owner's injected flag.
 */
package app.walks;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class ShareSelfWalkContextListener implements OnContextAvailableListener {

   public final ShareSelfWalkHiltBase owner;


   public ShareSelfWalkContextListener(ShareSelfWalkHiltBase owner) {
      this.owner = owner;
   }

   @Override
   public final void onContextAvailable(Context context) {
      this.owner.injectActivity();
   }
}
