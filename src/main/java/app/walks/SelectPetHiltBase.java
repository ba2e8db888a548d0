/*
 * Registers SelectPetContextListener on construction; injectActivity then injects this object,
 * cast to SelectPetSelfWalk, through the component cast to SelectPetInjector.
 */
package app.walks;

import app.di.BaseActivity;

import com.torvavik.screens.dogWalking.SelectPetSelfWalk;

public abstract class SelectPetHiltBase extends BaseActivity {

   public boolean injected;


   public SelectPetHiltBase() {
      this.injected = false;
      this.addOnContextAvailableListener(new SelectPetContextListener(this));
   }

   @Override
   public final void injectActivity() {
      if(!this.injected) {
         // Set before injecting, so it happens at most once.
         this.injected = true;
         ((SelectPetInjector)this.generatedComponent()).injectSelectPet((SelectPetSelfWalk)this);
      }

   }
}
