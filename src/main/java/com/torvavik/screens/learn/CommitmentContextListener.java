package com.torvavik.screens.learn;

import android.content.Context;

import callbacks.ContextAvailableListener;

/**
 * Forwards the context-available callback to injectActivity, ignoring the context passed in.
 */
public final class CommitmentContextListener implements ContextAvailableListener {
  public final CommitmentHiltActivity activity;

  public CommitmentContextListener(CommitmentHiltActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(Context context) {
    activity.injectActivity();
  }
}
