/*
 * Calls the owning QuizHiltActivity's injectActivity when the activity's context becomes
 * available, and ignores the context argument.
 */
package com.torvavik.screens.learn;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class QuizContextListener implements OnContextAvailableListener {
  public final QuizHiltActivity activity;

  public QuizContextListener(QuizHiltActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(Context context) {
    // A repeat callback is harmless because injectActivity checks its own flag.
    activity.injectActivity();
  }
}
