/*
 * Forwards the context-available callback to its WalksTabHiltBase owner's injectActivity; the
 * Context argument is not used.
 */
package app.walks;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class WalksTabContextListener implements OnContextAvailableListener {

   public final WalksTabHiltBase owner;


   public WalksTabContextListener(WalksTabHiltBase owner) {
      this.owner = owner;
   }

   @Override
   public final void onContextAvailable(Context context) {
      this.owner.injectActivity();
   }
}
