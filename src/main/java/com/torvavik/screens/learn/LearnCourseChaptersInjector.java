/*
 * Component method that LearnCourseChaptersHiltActivity casts to for LearnCouseChaptersActivity.
 */
package com.torvavik.screens.learn;

public interface LearnCourseChaptersInjector {
  void injectLearnCourseChaptersActivity(LearnCouseChaptersActivity learnCouseChaptersActivity);
}
