/*
 * Declares the injection call for a PetDetailsDogWalkingTrialActivity target.
 */
package app.walks;

import com.torvavik.screens.dogWalking.PetDetailsDogWalkingTrialActivity;

public interface PetDetailsTrialInjector {
   void injectPetDetailsTrial(PetDetailsDogWalkingTrialActivity instance);
}
