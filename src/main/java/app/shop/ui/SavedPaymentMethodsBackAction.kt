/*
 * Back handler: any screen other than "main" returns to "main", and only on "main" does it finish
 * the activity.
 */
package app.shop.ui

import androidx.compose.runtime.MutableState
import com.torvavik.screens.shop.SavedPaymentMethodsActivity

class SavedPaymentMethodsBackAction(
    val activity: SavedPaymentMethodsActivity,
    val screenState: MutableState<String>,
) : () -> Unit {

    override fun invoke() {
        if (screenState.value == "main") {
            activity.finish()
        } else {
            screenState.value = "main"
        }
    }
}
