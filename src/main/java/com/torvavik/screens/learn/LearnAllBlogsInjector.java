/*
 * Component method that LearnAllBlogsHiltActivity casts to when it injects LearnAllBlogs.
 */
package com.torvavik.screens.learn;

public interface LearnAllBlogsInjector {
  void injectLearnAllBlogs(LearnAllBlogs learnAllBlogs);
}
