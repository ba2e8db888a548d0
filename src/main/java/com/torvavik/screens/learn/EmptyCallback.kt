/*
 * A shared no-op () -> Unit for places that need a callback but no action.
 */
package com.torvavik.screens.learn

object EmptyCallback : () -> Unit {
    override fun invoke() {}
}
