/*
 * Component method that ReelsHiltActivity casts to when it injects Reels.
 */
package com.torvavik.screens.learn;

public interface ReelsInjector {
  void injectReels(com.torvavik.screens.learn.Reels reels);
}
