package com.torvavik.screens.learn

/**
 * Returns a no-op callback for parameters that need some handler.
 */
fun emptyAction(): () -> Unit {
    return {}
}
