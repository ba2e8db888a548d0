package com.torvavik.screens.learn

/**
 * Shared callback that does nothing, for places that need a () -> Unit.
 */
object UnitNoOpAction : () -> Unit {
    override fun invoke() = Unit
}
