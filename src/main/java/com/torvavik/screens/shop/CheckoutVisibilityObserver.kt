/*
 * Calls showCheckout(true) on each true value, and false values change nothing.
 */
package com.torvavik.screens.shop

import androidx.lifecycle.Observer

class CheckoutVisibilityObserver(private val activity: CheckoutActivity) : Observer<Boolean> {
    override fun onChanged(it: Boolean) {
        if (it) {
            activity.showCheckout(true)
        }
    }
}
