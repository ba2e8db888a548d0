/*
 * Singleton () -> Unit that only returns Unit, with no side effects.
 */
package com.torvavik.screens.dogWalking.newflows

object NoOpUnitSupplier : () -> Unit {
    override fun invoke() {}
}
