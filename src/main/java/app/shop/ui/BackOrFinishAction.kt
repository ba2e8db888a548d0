/*
 * Works as a back handler: pressing back on any state other than "main" returns to "main", and
 * pressing back while already on "main" finishes the activity.
 */
package app.shop.ui

import androidx.compose.runtime.MutableState
import com.torvavik.screens.shop.SavedPaymentMethodsActivity

class BackOrFinishAction(
    private val activity: SavedPaymentMethodsActivity,
    private val stateHolder: MutableState<String?>
) : () -> Unit {
    override fun invoke() {
        val DEFAULT_STATE = "main"
        if (stateHolder.value == DEFAULT_STATE) {
            activity.finish()
        } else {
            stateHolder.value = DEFAULT_STATE
        }
    }
}
