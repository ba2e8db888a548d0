package com.torvavik.screens.learn

/**
 * A stateless singleton for places that need a list callback that does nothing.
 */
object ListNoOpLambda: Function1<List<*>, Unit> {
    override fun invoke(it: List<*>) {
        // The list is ignored
    }
}
