/*
 * Provides a lambda that maps any reel entry, even null, to null.
 */
package com.torvavik.screens.learn

inline fun createNullItemLambda2(): (ReelsDataModel?) -> Any? = { null }
