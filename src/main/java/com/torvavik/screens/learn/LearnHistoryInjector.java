/*
 * Component method that LearnHistoryHiltActivity calls to inject LearnHistory.
 */
package com.torvavik.screens.learn;

public interface LearnHistoryInjector {
  void injectLearnHistory(LearnHistory learnHistory);
}
