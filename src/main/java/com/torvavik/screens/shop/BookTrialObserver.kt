/*
 * Reacts to each BookATrialData the observed source emits. It first tells the product page that a
 * trial was booked, then launches a block in the given scope that hides the time-slot sheet.
 * Finally it closes the product page and opens the dog-walking landing screen.
 */
package com.torvavik.screens.shop

import android.content.Intent
import androidx.compose.material.ModalBottomSheetState
import androidx.lifecycle.Observer
import com.torvavik.screens.dogWalking.DogWalkingLandingActivity
import com.torvavik.screens.dogWalking.db.BookATrialData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class BookTrialObserver(
    private val productActivity: ShopifyProductPage,
    private val scope: CoroutineScope,
    private val timeSlotHandler: ModalBottomSheetState
) : Observer<BookATrialData> {
    override fun onChanged(bookATrialData: BookATrialData) {
        productActivity.onTrialBooked()
        // launch returns without waiting, so finish and the new activity follow at once, while the
        // sheet may still be closing.
        scope.launch(block = ShopifyBookTrialCoroutine(timeSlotHandler))
        productActivity.finish()
        productActivity.startActivity(Intent(productActivity, DogWalkingLandingActivity::class.java))
    }
}
