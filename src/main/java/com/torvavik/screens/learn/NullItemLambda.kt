package com.torvavik.screens.learn

/**
 * Returns a lambda that ignores its home model and yields null.
 */
fun createNullItemLambda(): (LearnHomeModel) -> Any? {
    return { null }
}
