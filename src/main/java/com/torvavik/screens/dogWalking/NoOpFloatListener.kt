/*
 * A float callback that ignores its value and returns Unit.
 */
package com.torvavik.screens.dogWalking


object NoOpFloatListener : Function1<Float, Unit> {
    override fun invoke(value: Float) = Unit
}
