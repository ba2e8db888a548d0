/*
 * Component method that SearchLearnHiltActivity calls to inject a SearchLearnActivity.
 */
package com.torvavik.screens.learn;

public interface SearchLearnActivityInjector {
  void injectSearchLearnActivity(SearchLearnActivity searchLearnActivity);
}
