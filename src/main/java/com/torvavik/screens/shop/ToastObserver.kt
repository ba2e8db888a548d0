package com.torvavik.screens.shop

import android.widget.Toast
import androidx.lifecycle.Observer

//Observer that shows each received message as a toast
class ToastObserver(private val cart: Cart) : Observer<String> {

    /**
     * The cart is passed as the Context the toast is shown in.
     */
    override fun onChanged(it: String) {
        Toast.makeText(cart, it, Toast.LENGTH_SHORT).show()
    }
}
