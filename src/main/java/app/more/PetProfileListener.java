package app.more;

import android.content.Context;

/**
 * Forwards the activity's context-available event to the base's one-time injectActivity.
 */
public final class PetProfileListener implements e.b_2 {
   public final PetProfileBase base;

   public PetProfileListener(PetProfileBase base) {
      this.base = base;
   }

   @Override
   public final void a(Context context) {
      this.base.injectActivity();
   }

}
