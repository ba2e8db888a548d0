/*
 * Triggers the owning SearchLearnHiltActivity's injection when the activity's context becomes
 * available, and ignores the context argument.
 */
package com.torvavik.screens.learn;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class SearchLearnContextListener implements OnContextAvailableListener {
  public final SearchLearnHiltActivity activity;

  public SearchLearnContextListener(SearchLearnHiltActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(Context context) {
    // A repeated callback causes no second injection, because injectActivity is guarded by a flag.
    activity.injectActivity();
  }
}
