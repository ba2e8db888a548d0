/*
 * Performs the once-only injection for a HiltActivityBase when its context becomes available: it
 * sets the base's injected flag, then calls injectScheduledWalks on the component cast to
 * ScheduledWalksInjector.
 */
package app.walks;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.torvavik.screens.dogWalking.ScheduledWalksActivity;

public final class ScheduledWalksContextListener implements OnContextAvailableListener {

   public final HiltActivityBase base;


   public ScheduledWalksContextListener(HiltActivityBase base) {
      this.base = base;
   }

   @Override
   public final void onContextAvailable(Context context) {
      HiltActivityBase activityBase = this.base;
      if(!activityBase.injected) {
         activityBase.injected = true;
         ScheduledWalksInjector injector = (ScheduledWalksInjector)activityBase.generatedComponent();
         // the cast checks that this base is a ScheduledWalksActivity
         ScheduledWalksActivity activity = (ScheduledWalksActivity)activityBase;
         // Takes no argument, so the activity itself is never passed in.
         injector.injectScheduledWalks();
      }

   }
}
