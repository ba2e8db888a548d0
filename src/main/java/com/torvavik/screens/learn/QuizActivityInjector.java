/*
 * Component method that QuizHiltActivity calls to inject a QuizActivity.
 */
package com.torvavik.screens.learn;

public interface QuizActivityInjector {
  void injectQuizActivity(QuizActivity quizActivity);
}
