/*
 * Suspending block behind the cart's time-slot sheet. With a slot chosen it hides the sheet and
 * then sets go to 1; with no slot it shows a toast and leaves the sheet open.
 */
package com.torvavik.screens.shop

import android.widget.Toast
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class CartTimeSlotCoroutine(
    val timeSlotHandler: ModalBottomSheetState,
    val cart:Cart,
    val timeSlot: MutableState<Long?>,
    val go: MutableState<Int>) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // The sheet only closes once a slot has been picked
        if (timeSlot.value != null) {
            timeSlotHandler.hide()
            // This is set only after the suspending hide returns, so anything watching go sees the
            // sheet already closed.
            go.value = 1
        } else {
            Toast.makeText(cart, "Choose a time-slot", Toast.LENGTH_SHORT).show()
        }
    }
}
