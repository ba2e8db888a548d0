/*
 * Component method that LearnCourseLandingHiltActivity calls to inject a
 * LearnCourseLandingActivity.
 */
package com.torvavik.screens.learn;

public interface LearnCourseLandingInjector {
  void injectLearnCourseLandingActivity(LearnCourseLandingActivity learnCourseLandingActivity);
}
