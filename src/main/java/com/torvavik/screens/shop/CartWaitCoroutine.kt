/*
 * Suspending block that toggles the time-slot sheet, hiding it when visible and showing it
 * otherwise, and suspending while the sheet animates.
 */
package com.torvavik.screens.shop

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope

class CartWaitCoroutine(val timeSlotHandler: ModalBottomSheetState) :
    suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        if(timeSlotHandler.isVisible){
            timeSlotHandler.hide()
        }
        else
        {
           timeSlotHandler.show()
        }
    }
}
