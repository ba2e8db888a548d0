/*
 * Links lifecycle events to cart loading: the observer gets every event with its owner, and only
 * ON_RESUME does work, giving the loader the cart and the shared item-list and item-count states.
 */
package com.torvavik.screens.shop

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import util.launchOnMain
import androidx.compose.runtime.MutableState
import cart.CartItem

class CartLifecycleObserver(
    private val cartItems: MutableState<List<CartItem>>,
    private val cartItemCount: MutableState<Int>,
    private val this_: Cart,
) : (LifecycleOwner, Lifecycle.Event) -> Unit {
    //  Starts the cart loader each time the screen resumes; other events are ignored.
    override fun invoke(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            // A new loader object is built on each resume and handed to launchOnMain.
            Lifecycle.Event.ON_RESUME -> launchOnMain(CartDataLoader(this_, cartItems, cartItemCount))
            else -> Unit
        }
    }
}
