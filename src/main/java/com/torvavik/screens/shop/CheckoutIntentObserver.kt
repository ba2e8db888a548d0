/*
 * On each emitted draft order, closes the loading dialog, stores the order in state and starts the
 * checkout screen with the order attached as an extra.
 */
package com.torvavik.screens.shop

import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Observer
import shop.model.DraftOrderModel

class CheckoutIntentObserver(
    private val cart: Cart,
    private val activityResultLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    private val draftOrderState: MutableState<DraftOrderModel?>
) : Observer<DraftOrderModel> {
    override fun onChanged(value: DraftOrderModel) {
        cart.dismissLoadingDialog()

        draftOrderState.value = value

        // Launching through the result launcher sends the checkout outcome back to the caller.
        activityResultLauncher.launch(
            Intent(cart, CheckoutActivity::class.java).apply {
                putExtra("draftOrder", value)
            }
        )
    }
}
