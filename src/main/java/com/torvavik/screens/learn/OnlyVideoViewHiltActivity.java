/*
 * Injects an OnlyVideoView subclass once, starting from a context listener registered in the
 * constructor.
 */
package com.torvavik.screens.learn;

import app.di.BaseActivity;

public abstract class OnlyVideoViewHiltActivity extends BaseActivity {
  public boolean injected = false;

  public OnlyVideoViewHiltActivity() {
    addOnContextAvailableListener(new OnlyVideoViewContextListener(this));
  }

  @Override
  public final void injectActivity() {
    // The flag stops a second injection; the cast needs this to be an OnlyVideoView.
    if (!injected) {
      injected = true;
      ((OnlyVideoViewInjector) generatedComponent()).injectOnlyVideoView((OnlyVideoView) this);
    }
  }
}
