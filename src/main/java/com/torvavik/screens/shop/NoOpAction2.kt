package com.torvavik.screens.shop

/**
 * Shared callback for places that need a function to pass but have nothing to do.
 */
object NoOpAction2 : Function0<Unit> {
    override fun invoke() {
        // Intentionally does nothing
    }
}
