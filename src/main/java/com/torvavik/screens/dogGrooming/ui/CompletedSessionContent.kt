/*
 * Wraps the activity's Content composable as a composable lambda object that draws it when
 * invoked.
 */
package com.torvavik.screens.dogGrooming.ui

import androidx.compose.runtime.Composable

class CompletedSessionContent(
    private val activity: CompletedSessionDetailActivity,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        activity.Content()
    }
}
