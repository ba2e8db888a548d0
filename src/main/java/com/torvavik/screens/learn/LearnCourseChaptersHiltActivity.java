/*
 * Registers a listener in the constructor, so that the activity is injected once as a
 * LearnCouseChaptersActivity when its context is ready.
 */
package com.torvavik.screens.learn;

import app.di.BaseActivity;

public abstract class LearnCourseChaptersHiltActivity extends BaseActivity {
  public boolean injected = false;

  public LearnCourseChaptersHiltActivity() {
    addOnContextAvailableListener(new LearnCourseChaptersContextListener(this));
  }

  @Override
  public final void injectActivity() {
    // The flag blocks a second injection; the cast throws unless this is a
    // LearnCouseChaptersActivity.
    if (!injected) {
      injected = true;
      ((LearnCourseChaptersInjector) generatedComponent()).injectLearnCourseChaptersActivity((LearnCouseChaptersActivity) this);
    }
  }
}
