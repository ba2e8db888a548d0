/*
 * Injects the activity once: the constructor registers a LandingContextListener, whose callback
 * runs injectActivity against the component from generatedComponent().
 */
package app.walks;

import app.di.BaseActivity;

import com.torvavik.screens.dogWalking.DogWalkingLandingActivity;

public abstract class DogWalkingLandingHiltBase extends BaseActivity {

   public boolean injected;


   public DogWalkingLandingHiltBase() {
      this.injected = false;
      this.addOnContextAvailableListener(new LandingContextListener(this));
   }

   @Override
   public final void injectActivity() {
      if(!this.injected) {
         // Set before injecting, so repeat callbacks or a throwing inject call never inject twice.
         this.injected = true;
         ((DogWalkingLandingInjector)this.generatedComponent()).injectDogWalkingLanding((DogWalkingLandingActivity)this);
      }

   }
}
