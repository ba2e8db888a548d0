/*
 * Component method that OnlyVideoViewHiltActivity casts to when it injects OnlyVideoView.
 */
package com.torvavik.screens.learn;

public interface OnlyVideoViewInjector {
  void injectOnlyVideoView(OnlyVideoView onlyVideoView);
}
