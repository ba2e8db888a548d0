/*
 * Adds PinLocationContextListener in the constructor so injectActivity runs during creation,
 * injecting this object as a PinLocationOnMapActivity via the component's PinLocationInjector.
 */
package app.walks;

import app.di.BaseActivity;

import com.torvavik.screens.dogWalking.PinLocationOnMapActivity;

public abstract class PinLocationHiltBase extends BaseActivity {

   public boolean injected;


   public PinLocationHiltBase() {
      this.injected = false;
      this.addOnContextAvailableListener(new PinLocationContextListener(this));
   }

   @Override
   public final void injectActivity() {
      if(!this.injected) {
         // Flag set first, so reentry cannot inject twice.
         this.injected = true;
         ((PinLocationInjector)this.generatedComponent()).injectPinLocation((PinLocationOnMapActivity)this);
      }

   }
}
