/*
 * Component method that CommitmentHiltActivity calls to inject a CommitmentActivity.
 */
package com.torvavik.screens.learn;

public interface CommitmentInjector {
  void injectCommitmentActivity(CommitmentActivity commitmentActivity);
}
