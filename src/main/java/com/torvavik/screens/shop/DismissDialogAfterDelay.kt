/*
 * Waits two seconds without blocking the thread, then closes the passed dialog.
 */
package com.torvavik.screens.shop

import android.app.AlertDialog
import kotlinx.coroutines.delay

suspend fun dismissDialogAfterDelay(dialog: AlertDialog) {
    delay(2000L)  // Delay for 2000 milliseconds (2 seconds)
    dialog.dismiss()
}
