/*
 * LiveData observer that stores each emitted value on the activity as its checkout items list.
 */
package app.walking.ui

import androidx.lifecycle.Observer
import com.torvavik.screens.dogWalking.newflows.WalkingCheckoutActivity

class CheckoutListObserver(val activity: WalkingCheckoutActivity) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        // The unchecked cast means a value that is not a List throws here instead of being
        // skipped.
        activity.checkoutItems = value as List<Nothing>
    }
}
