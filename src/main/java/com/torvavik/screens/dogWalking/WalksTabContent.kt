/*
 * Composable wrapper that draws the tab by passing its activity to renderContent.
 */
package com.torvavik.screens.dogWalking

import androidx.compose.runtime.Composable

class WalksTabContent(
    private val activity: WalksTabActivity
) {
    @Composable
    operator fun invoke() {
        WalksTabActivity.renderContent(activity)
    }

}
