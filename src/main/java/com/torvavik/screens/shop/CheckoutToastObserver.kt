/*
 * Shows each error string as a short toast, after first dismissing the checkout activity's loading
 * dialog.
 */
package com.torvavik.screens.shop

import android.widget.Toast
import androidx.lifecycle.Observer

class CheckoutToastObserver(private val activity: CheckoutActivity) : Observer<String> {
    override fun onChanged(error: String) {
        activity.dismissLoadingDialog()
        Toast.makeText(activity, error, Toast.LENGTH_SHORT).show()
    }
}
