/*
 * Links checkout state to the keyboard: a snapshot flow reads the reader's Boolean, and the
 * collector hides the keyboard on each change.
 */
package com.torvavik.screens.shop

import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.platform.SoftwareKeyboardController
import app.compose.layout.x5_2
import kotlinx.coroutines.CoroutineScope

//  Hides the keyboard each time the observed value changes.
suspend fun CoroutineScope.observeCheckoutLoading(
    checkout: x5_2,
    keyboardController: SoftwareKeyboardController?,
) {
    // Never returns on its own; collect suspends until the calling scope is cancelled.
    snapshotFlow(CheckoutStateReader(checkout))
        .collect(KeyboardHidingCollector(keyboardController))
}
