/*
 * Component method that LearnHiltFragmentTwo casts to for SurpriseReadFragment.
 */
package com.torvavik.screens.learn;

public interface LearnHiltFragmentTwoInjector {
  void injectLearnFragmentTwo(SurpriseReadFragment fragment);
}
