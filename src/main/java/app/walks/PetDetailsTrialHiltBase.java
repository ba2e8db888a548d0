/*
 * Hooks PetDetailsTrialContextListener into creation from the constructor; injectActivity then
 * injects this object as a PetDetailsDogWalkingTrialActivity through the component cast to
 * PetDetailsTrialInjector.
 */
package app.walks;

import app.di.BaseActivity;

import com.torvavik.screens.dogWalking.PetDetailsDogWalkingTrialActivity;

public abstract class PetDetailsTrialHiltBase extends BaseActivity {

   public boolean injected;


   public PetDetailsTrialHiltBase() {
      this.injected = false;
      this.addOnContextAvailableListener(new PetDetailsTrialContextListener(this));
   }

   @Override
   public final void injectActivity() {
      if(!this.injected) {
         // Set first; a second call returns without injecting.
         this.injected = true;
         ((PetDetailsTrialInjector)this.generatedComponent()).injectPetDetailsTrial((PetDetailsDogWalkingTrialActivity)this);
      }

   }
}
