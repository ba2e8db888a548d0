/*
 * Wires FeedbackContextListener in the constructor so injection runs during creation;
 * injectActivity casts the component to FeedbackInjector and this object to
 * FeedbackDogWalkingActivity.
 */
package app.walks;

import app.di.BaseActivity;

import com.torvavik.screens.dogWalking.FeedbackDogWalkingActivity;

public abstract class FeedbackHiltBase extends BaseActivity {

   public boolean injected;


   public FeedbackHiltBase() {
      this.injected = false;
      this.addOnContextAvailableListener(new FeedbackContextListener(this));
   }

   @Override
   public final void injectActivity() {
      if(!this.injected) {
         // Flag flips first, making later calls no-ops.
         this.injected = true;
         ((FeedbackInjector)this.generatedComponent()).injectFeedback((FeedbackDogWalkingActivity)this);
      }

   }
}
