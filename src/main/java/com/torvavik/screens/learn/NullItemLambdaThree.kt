/*
 * Provides a lambda that ignores any blog model and returns null.
 */
package com.torvavik.screens.learn

inline fun nullBlogItem(): (BlogModel?) -> Any? = { null }
