/*
 * Injects an AllBlogCategoriesActivity subclass once, when a context first becomes available,
 * through a listener registered in the constructor.
 */
package com.torvavik.screens.learn;

import app.di.BaseActivity;

public abstract class AllBlogCategoriesHiltActivity extends BaseActivity {
  public boolean injected = false;

  public AllBlogCategoriesHiltActivity() {
    addOnContextAvailableListener(new AllBlogCategoriesContextListener(this));
  }

  @Override
  public final void injectActivity() {
    // Repeat calls do nothing; the cast requires this to be an AllBlogCategoriesActivity.
    if (!injected) {
      injected = true;
      ((AllBlogCategoriesInjector) generatedComponent()).injectAllBlogCategoriesActivity((AllBlogCategoriesActivity) this);
    }
  }
}
