/*
 * Injects a LearnHistory subclass once, triggered by a context listener that the constructor
 * registers.
 */
package com.torvavik.screens.learn;

import app.di.BaseActivity;

public abstract class LearnHistoryHiltActivity extends BaseActivity {
  public boolean injected = false;

  public LearnHistoryHiltActivity() {
    addOnContextAvailableListener(new LearnHistoryContextListener(this));
  }

  @Override
  public final void injectActivity() {
    // Only the first call injects; the cast throws unless this is a LearnHistory.
    if (!injected) {
      injected = true;
      ((LearnHistoryInjector) generatedComponent()).injectLearnHistory((LearnHistory) this);
    }
  }
}
