/*
 * Calls the owning LearnCourseLandingHiltActivity's injectActivity when the activity's context
 * becomes available, and leaves the passed context unused.
 */
package com.torvavik.screens.learn;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class LearnCourseLandingContextListener implements OnContextAvailableListener {
  public final LearnCourseLandingHiltActivity activity;

  public LearnCourseLandingContextListener(LearnCourseLandingHiltActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(Context context) {
    // A repeated callback is harmless because injectActivity keeps its own flag.
    activity.injectActivity();
  }
}
