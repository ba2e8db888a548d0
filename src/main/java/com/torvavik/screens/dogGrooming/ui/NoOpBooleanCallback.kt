/*
 * Boolean callback whose invoke ignores its argument and does nothing.
 */
package com.torvavik.screens.dogGrooming.ui

internal object NoOpBooleanCallback : Function1<Boolean, Unit> {

    override fun invoke(value: Boolean) {
        // No operation
    }
}
