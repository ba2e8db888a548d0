/*
 * Wraps a CompletedWalksActivity as a composable no-argument lambda that renders its walks through
 * renderWalks.
 */
package com.torvavik.screens.dogWalking.newflows

import androidx.compose.runtime.Composable

class CompletedWalksContent(
    private val activity: CompletedWalksActivity
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        CompletedWalksActivity.renderWalks(activity)
    }
}
