/*
 * Adds WalksTabContextListener in the constructor; injectActivity casts the component to
 * WalksTabInjector and injects this object as a WalksTabActivity.
 */
package app.walks;

import app.di.BaseActivity;

import com.torvavik.screens.dogWalking.WalksTabActivity;

public abstract class WalksTabHiltBase extends BaseActivity {

   public boolean injected;


   public WalksTabHiltBase() {
      this.injected = false;
      this.addOnContextAvailableListener(new WalksTabContextListener(this));
   }

   @Override
   public final void injectActivity() {
      if(!this.injected) {
         // Set first so injection occurs at most once.
         this.injected = true;
         ((WalksTabInjector)this.generatedComponent()).injectWalksTab((WalksTabActivity)this);
      }

   }
}
