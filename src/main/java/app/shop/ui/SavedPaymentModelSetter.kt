/*
 * When invoked, writes the captured model into the state holder, so Compose code reading that
 * state sees the new value.
 */
package app.shop.ui

import androidx.compose.runtime.MutableState
import com.torvavik.screens.shop.SavedPaymentMethodsModel

class SavedPaymentModelSetter(
    val modelDelegate: MutableState<SavedPaymentMethodsModel>,
    val tempModel: SavedPaymentMethodsModel
) : () -> Unit {

    override fun invoke() {
        modelDelegate.value = tempModel
    }
}
