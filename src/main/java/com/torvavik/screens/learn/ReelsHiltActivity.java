/*
 * Injects a Reels subclass once, triggered by a listener that the constructor registers.
 */
package com.torvavik.screens.learn;

import app.di.BaseActivity;

public abstract class ReelsHiltActivity extends BaseActivity {
  public boolean injected = false;

  public ReelsHiltActivity() {
    addOnContextAvailableListener(new ReelsContextListener(this));
  }

  @Override
  public final void injectActivity() {
    // The flag blocks repeat injection; the cast requires this to be a Reels.
    if (!injected) {
      injected = true;
      ((ReelsInjector) generatedComponent()).injectReels((Reels) this);
    }
  }
}
