package com.torvavik.screens.gptWrappers

// A callback that does nothing.
object NoOpAction : () -> Unit {
    /**
     * Empty body: calling it has no effect.
     */
    override fun invoke() {
    }
}
