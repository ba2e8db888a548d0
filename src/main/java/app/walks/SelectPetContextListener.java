/*
 * Forwards the context-available callback to its SelectPetHiltBase owner's injectActivity, which
 * injects only once; the Context argument goes unused.
 */
package app.walks;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class SelectPetContextListener implements OnContextAvailableListener {

   public final SelectPetHiltBase owner;


   public SelectPetContextListener(SelectPetHiltBase owner) {
      this.owner = owner;
   }

   @Override
   public final void onContextAvailable(Context context) {
      this.owner.injectActivity();
   }
}
