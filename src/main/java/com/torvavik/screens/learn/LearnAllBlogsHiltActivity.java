/*
 * Injects a LearnAllBlogs subclass once, triggered by a context listener that the constructor
 * registers.
 */
package com.torvavik.screens.learn;

import app.di.BaseActivity;

public abstract class LearnAllBlogsHiltActivity extends BaseActivity {
  public boolean injected = false;

  public LearnAllBlogsHiltActivity() {
    addOnContextAvailableListener(new LearnAllBlogsContextListener(this));
  }

  @Override
  public final void injectActivity() {
    // Calls after the first one return at once; the cast requires this to be a LearnAllBlogs.
    if (!injected) {
      injected = true;
      ((LearnAllBlogsInjector) generatedComponent()).injectLearnAllBlogs((LearnAllBlogs) this);
    }
  }
}
