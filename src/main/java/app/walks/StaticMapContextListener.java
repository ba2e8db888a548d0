/*
 * Hands the context-available event to its StaticMapHiltBase owner's injectActivity; the Context
 * is unused and the owner prevents double injection.
 */
package app.walks;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class StaticMapContextListener implements OnContextAvailableListener {

   public final StaticMapHiltBase owner;


   public StaticMapContextListener(StaticMapHiltBase owner) {
      this.owner = owner;
   }

   @Override
   public final void onContextAvailable(Context context) {
      this.owner.injectActivity();
   }
}
