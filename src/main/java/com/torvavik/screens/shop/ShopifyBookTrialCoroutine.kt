/*
 * Suspending block that hides the time-slot sheet when it is visible and does nothing when it is
 * already hidden.
 */
package com.torvavik.screens.shop

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope

class ShopifyBookTrialCoroutine(val timeSlotHandler: ModalBottomSheetState) :
    suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        if(timeSlotHandler.isVisible){
            timeSlotHandler.hide()
        }
    }
}
