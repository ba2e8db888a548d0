/*
 * Context-availability callback that calls its owning activity's injectActivity, so that activity
 * is injected once it has a context.
 */
package app.more;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class PetProfileListener implements OnContextAvailableListener {
   public final PetProfileBase base;

   public PetProfileListener(PetProfileBase base) {
      this.base = base;
   }

   @Override
   public final void onContextAvailable(Context context) {
      this.base.injectActivity();
   }

}
