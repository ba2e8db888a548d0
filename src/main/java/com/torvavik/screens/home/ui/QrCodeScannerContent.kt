/*
 * Renders the activity's scanner, passing it the current flash setting.
 */
package com.torvavik.screens.home.ui

import androidx.compose.runtime.Composable

@Composable
fun QrCodeScannerContent(activity: QrCodeScannerActivity) {
    activity.renderScanner(activity.flashEnabled.value)
}
