/*
 * Injects a LearnCourseLandingActivity subclass a single time, starting from a context listener
 * registered in the constructor.
 */
package com.torvavik.screens.learn;

import app.di.BaseActivity;

public abstract class LearnCourseLandingHiltActivity extends BaseActivity {
  public boolean injected = false;

  public LearnCourseLandingHiltActivity() {
    addOnContextAvailableListener(new LearnCourseLandingContextListener(this));
  }

  @Override
  public final void injectActivity() {
    // Later calls do nothing; the cast needs this to be a LearnCourseLandingActivity.
    if (!injected) {
      injected = true;
      ((LearnCourseLandingInjector) generatedComponent()).injectLearnCourseLandingActivity((LearnCourseLandingActivity) this);
    }
  }
}
