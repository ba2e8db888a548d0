/*
 * Declares the injection call for a DogWalkingLandingActivity, cast to this type by
 * DogWalkingLandingHiltBase.
 */
package app.walks;

import com.torvavik.screens.dogWalking.DogWalkingLandingActivity;

public interface DogWalkingLandingInjector {
   void injectDogWalkingLanding(DogWalkingLandingActivity instance);
}
