/*
 * Injection entry point that the component is cast to for AllBlogCategoriesActivity.
 */
package com.torvavik.screens.learn;

public interface AllBlogCategoriesInjector {
  void injectAllBlogCategoriesActivity(AllBlogCategoriesActivity allBlogCategoriesActivity);
}
