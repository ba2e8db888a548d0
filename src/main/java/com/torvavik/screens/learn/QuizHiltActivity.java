/*
 * Registers a context listener in the constructor so that a QuizActivity subclass is injected
 * once, when its context is ready.
 */
package com.torvavik.screens.learn;

import app.di.BaseActivity;

public abstract class QuizHiltActivity extends BaseActivity {
  public boolean injected = false;

  public QuizHiltActivity() {
    addOnContextAvailableListener(new QuizContextListener(this));
  }

  @Override
  public final void injectActivity() {
    // Later calls return at once; the cast throws unless this is a QuizActivity.
    if (!injected) {
      injected = true;
      ((QuizActivityInjector) generatedComponent()).injectQuizActivity((QuizActivity) this);
    }
  }
}
