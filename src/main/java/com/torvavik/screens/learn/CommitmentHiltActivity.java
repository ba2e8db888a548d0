/*
 * Registers a context listener in the constructor so that a CommitmentActivity subclass is
 * injected once when its context is ready.
 */
package com.torvavik.screens.learn;

import app.di.BaseActivity;

public abstract class CommitmentHiltActivity extends BaseActivity {
  public boolean injected = false;

  public CommitmentHiltActivity() {
    addOnContextAvailableListener(new CommitmentContextListener(this));
  }

  @Override
  public final void injectActivity() {
    // The flag keeps injection to one run; the cast throws unless this is a CommitmentActivity.
    if (!injected) {
      injected = true;
      ((CommitmentInjector) generatedComponent()).injectCommitmentActivity((CommitmentActivity) this);
    }
  }
}
