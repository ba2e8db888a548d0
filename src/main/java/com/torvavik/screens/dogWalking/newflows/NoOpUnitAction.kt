/*
 * Stateless singleton () -> Unit whose invocation does nothing, usable as a placeholder callback.
 */
package com.torvavik.screens.dogWalking.newflows

object NoOpUnitAction : () -> Unit {
    override fun invoke() {}
}
