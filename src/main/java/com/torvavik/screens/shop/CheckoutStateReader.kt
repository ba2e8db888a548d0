package com.torvavik.screens.shop

import app.compose.layout.x5_2

/**
 * snapshotFlow emits only when this returns a value different from before.
 */
class CheckoutStateReader(private val checkout: x5_2) : () -> Boolean {
    //  Read inside snapshotFlow so that changes of this value are observed.
    override fun invoke(): Boolean = checkout.d()
}
