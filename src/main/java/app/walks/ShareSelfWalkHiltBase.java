/*
 * Builds on MediaPickerActivity rather than BaseActivity, but injects the same way: the
 * constructor registers ShareSelfWalkContextListener, and injectActivity injects this object as a
 * ShareSelfWalkActivity via ShareSelfWalkInjector.
 */
package app.walks;

import app.di.MediaPickerActivity;

import com.torvavik.screens.dogWalking.ShareSelfWalkActivity;

public abstract class ShareSelfWalkHiltBase extends MediaPickerActivity {

   public boolean injected;


   public ShareSelfWalkHiltBase() {
      this.injected = false;
      this.addOnContextAvailableListener(new ShareSelfWalkContextListener(this));
   }

   @Override
   public final void injectActivity() {
      if(!this.injected) {
         this.injected = true;
         ((ShareSelfWalkInjector)this.generatedComponent()).injectShareSelfWalk((ShareSelfWalkActivity)this);
      }

   }
}
