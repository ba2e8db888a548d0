/*
 * Declares the injection call FeedbackHiltBase makes for a FeedbackDogWalkingActivity.
 */
package app.walks;

import com.torvavik.screens.dogWalking.FeedbackDogWalkingActivity;

public interface FeedbackInjector {
   void injectFeedback(FeedbackDogWalkingActivity instance);
}
