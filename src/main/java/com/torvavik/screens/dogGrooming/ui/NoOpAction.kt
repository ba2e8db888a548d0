/*
 * A shared no-argument action that does nothing, for callbacks needing no behaviour.
 */
package com.torvavik.screens.dogGrooming.ui

object NoOpAction: () -> Unit {
    override fun invoke() { }
}
