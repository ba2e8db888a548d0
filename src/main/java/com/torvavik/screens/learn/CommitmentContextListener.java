/*
 * Calls the owning CommitmentHiltActivity's injectActivity when the activity's context becomes
 * available, and ignores the context argument.
 */
package com.torvavik.screens.learn;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class CommitmentContextListener implements OnContextAvailableListener {
  public final CommitmentHiltActivity activity;

  public CommitmentContextListener(CommitmentHiltActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(Context context) {
    // Any repeat callback is harmless because injectActivity checks its own flag.
    activity.injectActivity();
  }
}
