/*
 * Reacts to each draft order emitted to it by running onCheckout, storing the order in Compose
 * state and launching CheckoutActivity through the result launcher. The order and the current
 * event are attached to the launch.
 */
package app.home

import android.app.Activity
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Observer
import com.torvavik.model.home.EventModel
import com.torvavik.screens.shop.CheckoutActivity
import shop.model.DraftOrderModel

class CheckoutObserver(
    private val onCheckout: () -> Unit,
    private val draftOrderState: MutableState<DraftOrderModel?>,
    private val activity: Activity,
    private val checkoutLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    private val eventState: MutableState<EventModel>
) : Observer<Any?> {
    override fun onChanged(o: Any?) {
        // The cast throws on null or any other type, so the observed source must only emit
        // non-null DraftOrderModel values.
        val value: DraftOrderModel = o as DraftOrderModel
        onCheckout()
        draftOrderState.value = value
        if (draftOrderState.value != null) {
            val intent = Intent(activity, CheckoutActivity::class.java)
            // Both extras are read from the states at launch time, so the intent carries the order
            // stored just above.
            intent.putExtra("draftOrder", draftOrderState.value)
            intent.putExtra("eventData", eventState.value)
            checkoutLauncher.launch(intent)
        }
    }
}
