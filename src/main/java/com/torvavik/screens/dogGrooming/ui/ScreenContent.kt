/*
 * Exposes the activity's GroomingSessionsScreen composable as a function object that can be passed
 * as screen content.
 */
package com.torvavik.screens.dogGrooming.ui

import androidx.compose.runtime.Composable

internal class ScreenContent(private val activity: GroomingSessionsActivity) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        activity.GroomingSessionsScreen()
    }
}
