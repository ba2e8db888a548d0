/*
 * Injects a LearnCategoryActivity subclass once, when its context is first available, through the
 * listener added in the constructor.
 */
package com.torvavik.screens.learn;

import app.di.BaseActivity;

public abstract class LearnCategoryHiltActivity extends BaseActivity {
  public boolean injected = false;

  public LearnCategoryHiltActivity() {
    addOnContextAvailableListener(new LearnCategoryContextListener(this));
  }

  @Override
  public final void injectActivity() {
    // Only the first call injects; the cast fails unless this is a LearnCategoryActivity.
    if (!injected) {
      injected = true;
      ((LearnCategoryInjector) generatedComponent()).injectLearnCategoryActivity((LearnCategoryActivity) this);
    }
  }
}
