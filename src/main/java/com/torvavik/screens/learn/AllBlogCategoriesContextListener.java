/*
 * Forwards the context-available callback to the owning activity's injectActivity and ignores the
 * supplied context.
 */
package com.torvavik.screens.learn;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class AllBlogCategoriesContextListener implements OnContextAvailableListener {
  public final AllBlogCategoriesHiltActivity activity;

  public AllBlogCategoriesContextListener(AllBlogCategoriesHiltActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(Context context) {
    // The context argument goes unused; the activity's own flag stops a second injection.
    activity.injectActivity();
  }
}
