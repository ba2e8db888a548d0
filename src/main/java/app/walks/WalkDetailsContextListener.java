/*
 * Relays the context-available callback to its WalkDetailsHiltBase owner's injectActivity, which
 * skips injection after the first call; Context is ignored.
 */
package app.walks;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class WalkDetailsContextListener implements OnContextAvailableListener {

   public final WalkDetailsHiltBase owner;


   public WalkDetailsContextListener(WalkDetailsHiltBase owner) {
      this.owner = owner;
   }

   @Override
   public final void onContextAvailable(Context context) {
      this.owner.injectActivity();
   }
}
