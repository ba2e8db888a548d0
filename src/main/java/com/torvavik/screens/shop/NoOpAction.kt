/*
 * Zero-argument callback with an empty body, so invoking it changes nothing.
 */
package com.torvavik.screens.shop

class NoOpAction : () -> Unit {
    override fun invoke() {}
}
