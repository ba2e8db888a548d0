/*
 * Injects a SearchLearnActivity subclass once, when its context is first available, through the
 * listener added in the constructor.
 */
package com.torvavik.screens.learn;

import app.di.BaseActivity;

public abstract class SearchLearnHiltActivity extends BaseActivity {
  public boolean injected = false;

  public SearchLearnHiltActivity() {
    addOnContextAvailableListener(new SearchLearnContextListener(this));
  }

  @Override
  public final void injectActivity() {
    // Only the first call injects; the cast fails unless this is a SearchLearnActivity.
    if (!injected) {
      injected = true;
      ((SearchLearnActivityInjector) generatedComponent()).injectSearchLearnActivity((SearchLearnActivity) this);
    }
  }
}
