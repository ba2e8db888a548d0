/*
 * Entry point for the token history screen that delegates all rendering to the activity's
 * renderContent.
 */
package com.torvavik.screens.home.compose

import androidx.compose.runtime.Composable

@Composable
fun TokenHistoryActivity.TokenHistoryScreenContent() {
    renderContent()
}
