/*
 * Registers StaticMapContextListener in its constructor; the resulting injectActivity call injects
 * this object as a StaticMap through StaticMapInjector.
 */
package app.walks;

import app.di.BaseActivity;

import com.torvavik.screens.dogWalking.StaticMap;

public abstract class StaticMapHiltBase extends BaseActivity {

   public boolean injected;


   public StaticMapHiltBase() {
      this.injected = false;
      this.addOnContextAvailableListener(new StaticMapContextListener(this));
   }

   @Override
   public final void injectActivity() {
      if(!this.injected) {
         // Flag flips first, so later calls skip injection.
         this.injected = true;
         ((StaticMapInjector)this.generatedComponent()).injectStaticMap((StaticMap)this);
      }

   }
}
