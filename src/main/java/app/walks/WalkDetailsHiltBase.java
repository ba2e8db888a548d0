/*
 * Attaches WalkDetailsContextListener in the constructor; injectActivity injects this object, cast
 * to WalkDetailsActivity, via the component cast to WalkDetailsInjector.
 */
package app.walks;

import app.di.BaseActivity;

import com.torvavik.screens.dogWalking.WalkDetailsActivity;

public abstract class WalkDetailsHiltBase extends BaseActivity {

   public boolean injected;


   public WalkDetailsHiltBase() {
      this.injected = false;
      this.addOnContextAvailableListener(new WalkDetailsContextListener(this));
   }

   @Override
   public final void injectActivity() {
      if(!this.injected) {
         // Set before injecting so it runs at most once.
         this.injected = true;
         ((WalkDetailsInjector)this.generatedComponent()).injectWalkDetails((WalkDetailsActivity)this);
      }

   }
}
