/*
 * Registers WalkerProfileContextListener on construction so injection happens during creation;
 * injectActivity injects this object as a WalkerProfileActivity through WalkerProfileInjector.
 */
package app.walks;

import app.di.BaseActivity;

import com.torvavik.screens.dogWalking.WalkerProfileActivity;

public abstract class WalkerProfileHiltBase extends BaseActivity {

   public boolean injected;


   public WalkerProfileHiltBase() {
      this.injected = false;
      this.addOnContextAvailableListener(new WalkerProfileContextListener(this));
   }

   @Override
   public final void injectActivity() {
      if(!this.injected) {
         // Flag set first, so repeated callbacks don't inject again.
         this.injected = true;
         ((WalkerProfileInjector)this.generatedComponent()).injectWalkerProfile((WalkerProfileActivity)this);
      }

   }
}
