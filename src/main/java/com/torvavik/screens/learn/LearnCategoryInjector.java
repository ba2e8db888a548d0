/*
 * Component method that LearnCategoryHiltActivity calls to inject a LearnCategoryActivity.
 */
package com.torvavik.screens.learn;

public interface LearnCategoryInjector {
  void injectLearnCategoryActivity(LearnCategoryActivity learnCategoryActivity);
}
