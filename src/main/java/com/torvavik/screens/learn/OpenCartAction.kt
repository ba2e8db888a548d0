/*
 * Callback that starts the Cart activity with an explicit intent, using the given search activity
 * as the context.
 */
package com.torvavik.screens.learn

import android.content.Context
import android.content.Intent
import com.torvavik.screens.shop.Cart

internal class OpenCartAction(private val activity: SearchLearnActivity) : () -> Unit {
    override fun invoke() {
        val context: Context = this@OpenCartAction.activity
        val intent: Intent = Intent(context, Cart::class.java)
        context.startActivity(intent)
    }
}
