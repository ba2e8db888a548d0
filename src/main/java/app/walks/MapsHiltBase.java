/*
 * Registers MapsContextListener when constructed; the resulting injectActivity call injects this
 * object, cast to MapsActivity, through the component's MapsInjector.
 */
package app.walks;

import app.di.BaseActivity;

import com.torvavik.screens.dogWalking.MapsActivity;

public abstract class MapsHiltBase extends BaseActivity {

   public boolean injected;


   public MapsHiltBase() {
      this.injected = false;
      this.addOnContextAvailableListener(new MapsContextListener(this));
   }

   @Override
   public final void injectActivity() {
      if(!this.injected) {
         // Marked before injecting so it happens at most once.
         this.injected = true;
         ((MapsInjector)this.generatedComponent()).injectMaps((MapsActivity)this);
      }

   }
}
