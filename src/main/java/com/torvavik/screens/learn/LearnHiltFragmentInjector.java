/*
 * Component method that LearnHiltFragment casts to when it injects a TaskBottomSheetFragment.
 */
package com.torvavik.screens.learn;

public interface LearnHiltFragmentInjector {
  void injectLearnFragment(TaskBottomSheetFragment fragment);
}
