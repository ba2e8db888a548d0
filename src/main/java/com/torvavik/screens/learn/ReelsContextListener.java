/*
 * Forwards the context-available callback to the owning ReelsHiltActivity's injectActivity,
 * without using the supplied context.
 */
package com.torvavik.screens.learn;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class ReelsContextListener implements OnContextAvailableListener {
  public final ReelsHiltActivity activity;

  public ReelsContextListener(ReelsHiltActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(Context context) {
    // Extra callbacks are harmless, because injectActivity checks its own flag.
    activity.injectActivity();
  }
}
